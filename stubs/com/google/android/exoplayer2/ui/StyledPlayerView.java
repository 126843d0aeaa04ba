// Stand-in for the media player library's player view: a plain view that holds a player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import player.PlayerApi;

public class StyledPlayerView extends FrameLayout {
    public PlayerApi player;
    public boolean useController = true;

    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setPlayer(PlayerApi player) {
        this.player = player;
    }
}

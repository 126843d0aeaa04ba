/*
 * Toggles the preview between play and pause. MainActivity's isReady serves as the playing flag,
 * so each click flips the ExoPlayer and swaps the button icon to show what the next click will do.
 */
package app.ui.handlers;

import android.view.View;

import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.MainActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public PlayPauseClickListener(MainActivity mainActivity) { this.activity = mainActivity; }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        // The flag alone picks the branch; if playback changes elsewhere without updating isReady,
        // the next click repeats the current state.
        if(activity.isReady) {
            activity.exoPlayer.pause();
            activity.playPauseBtn.setImageResource(R.drawable.ic_play_arrow_24);
            activity.isReady = false;
            return;
        }
        activity.exoPlayer.play();
        activity.playPauseBtn.setImageResource(R.drawable.ic_pause_24);
        activity.isReady = true;
    }
}

// Stand-in for the media player library's player: it takes the media item, reports onPlayerError on
// prepare when the file cannot be opened, plays, pauses and is released. It renders nothing.
package player;

import java.io.File;

import playerutil.ListenerRegistry;

public final class PlayerImpl implements PlayerApi {
    public final PlayerBuilder builder;
    public final ListenerRegistry<PlayerApi.Listener> listenerSet = new ListenerRegistry<>();
    public MediaEntry mediaItem;
    public boolean prepared;
    public boolean playWhenReady;
    public boolean released;

    public PlayerImpl(PlayerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void setMediaItem(MediaEntry mediaItem) {
        this.mediaItem = mediaItem;
        this.prepared = false;
    }

    @Override
    public void prepare() {
        String path = mediaItem == null || mediaItem.uri == null ? null : mediaItem.uri.getPath();
        if (path == null || !new File(path).isFile() || !new File(path).canRead()) {
            PlaybackError error = new PlaybackError("Source error: cannot open " + path);
            for (ListenerRegistry.Holder<PlayerApi.Listener> holder : listenerSet.listeners) {
                holder.listener.onPlayerError(error);
            }
            return;
        }
        prepared = true;
    }

    @Override
    public void play() {
        playWhenReady = true;
    }

    @Override
    public void pause() {
        playWhenReady = false;
    }

    @Override
    public void release() {
        released = true;
        prepared = false;
        playWhenReady = false;
    }
}

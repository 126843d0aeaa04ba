// Stand-in for the media player library's player interface and its listener.
package player;

public interface PlayerApi {
    void setMediaItem(MediaEntry mediaItem);

    void prepare();

    void play();

    void pause();

    void release();

    interface Listener {
        default void onPlayerError(PlaybackError error) {
        }
    }
}

/*
 * Returns the lowest volume index the music stream accepts, read through the given AudioManager.
 */
package app.audio;

import android.media.AudioManager;

public final class AudioVolumeHelper {
    
    public static int getMinVolume(final AudioManager manager) {
        return manager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}

package ffmpeg.session;

import app.convert.ConversionNotifier;

/**
 * The FFmpeg session's complete callback: SessionCompleteTask reads its notifier and
 * broadcasts the session's outcome through it.
 */
public final class FFmpegSessionCompleteCallback {
    /**
     * Kept only for SessionCompleteTask to read; this class itself sends nothing.
     */
    public final ConversionNotifier notifier;

    public FFmpegSessionCompleteCallback(ConversionNotifier notifier) {
        this.notifier = notifier;
    }
}

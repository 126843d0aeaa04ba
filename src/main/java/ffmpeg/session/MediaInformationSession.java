/*
 * Session with no completion callback and a fixed log level of 5, for which isFFmpeg reports
 * false. Its mediaInformation field is mutable and is never assigned in this class, so it reads
 * null until another piece of code sets it.
 */
package ffmpeg.session;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

public final class MediaInformationSession extends AbstractFFmpegSession {
    public SessionArguments mediaInformation;

    public MediaInformationSession(String[] argv) {
        // Because the callback is null, getCallback on this session always returns null.
        super(argv, null, 5);
    }

   
    @Override
    public final boolean isFFmpeg() {
        return false;
    }

    
    @Override
    public final String toString() {
        return "MediaInformationSession{" +
            "sessionId=" + sessionId +
            ", createTime=" + createTime +
            ", startTime=" + startTime +
            ", endTime=" + endTime +
            ", arguments=" + FFmpegKitConfig.argumentsToString(arguments) +
            ", logs=" + getLogs() +
            ", state=" + state +
            ", returnCode=" + returnCode +
            ", failStackTrace=" + '\'' + failStackTrace + '\'' +
            '}';
    }
}

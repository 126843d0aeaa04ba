/*
 * Immutable log record tying a message and numeric level to a session id; toString turns the level
 * into a name through TrackGroupBundleReader.logLevelName.
 */
package ffmpeg.session;

import app.playback.bundle.TrackGroupBundleReader;

public final class LogMessage {
    public final long sessionId;
    public final int level;
    public final String message;

    public LogMessage(long sessionId, int level, String message) {
        this.sessionId = sessionId;
        this.level = level;
        this.message = message;
    }

    
    @Override
    public final String toString() {
        return "Log{" +
            "sessionId=" + sessionId +
            ", level=" + TrackGroupBundleReader.logLevelName(level) +
            ", message=" + '\'' + message + '\'' +
            '}';
    }
}

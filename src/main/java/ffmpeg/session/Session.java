/*
 * Contract for sessions: taking log messages, reporting log level and callback, and whether the
 * session runs FFmpeg.
 */
package ffmpeg.session;

import app.state.BundleStateRestorer;

public interface Session {
    
    void addLog(LogMessage logMessage);

    
    int getLogLevel();

    BundleStateRestorer getCallback();

    
    boolean isFFmpeg();
}

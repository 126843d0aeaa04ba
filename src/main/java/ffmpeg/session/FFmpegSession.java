/*
 * Session that runs an FFmpeg command, with its complete callback, a log-side BundleStateRestorer
 * and a statistics handler. Its log level is taken from FFmpegKitConfig's global redirection
 * setting at the moment of construction, and that value is what getLogLevel returns. isFFmpeg
 * reports true, which sets it apart from MediaInformationSession. toString calls getLogs, so it
 * briefly holds the log lock and can be costly when the log is long.
 */
package ffmpeg.session;

import app.convert.StatisticsHandler;
import app.state.BundleStateRestorer;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.LinkedList;

/**
 * completeCallback is the callback that SessionCompleteTask reads after execution.
 */
public final class FFmpegSession extends AbstractFFmpegSession {
    public final FFmpegSessionCompleteCallback completeCallback;
    public final StatisticsHandler sessionCallbackHolder;
    public final LinkedList logHistory;
    public final Object lock;

    public FFmpegSession(String[] arguments,
                         FFmpegSessionCompleteCallback completeCallback,
                         BundleStateRestorer logCallback,
                         StatisticsHandler statisticsCallback) {
        // The base constructor registers this session in the shared history before the fields
        // below are assigned.
        super(arguments, logCallback, FFmpegKitConfig.globalLogRedirectionStrategy);
        this.completeCallback = completeCallback;
        this.sessionCallbackHolder = statisticsCallback;
        logHistory = new LinkedList();
        lock = new Object();
    }

   
    @Override
    public final boolean isFFmpeg() {
        return true;
    }

    
    @Override
    public final String toString() {
        return "FFmpegSession{" +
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

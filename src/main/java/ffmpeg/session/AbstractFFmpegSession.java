/*
 * Base for session types: each construction takes a unique id, starts in CREATED, and registers
 * itself in FFmpegKitConfig's shared history map and list under sessionHistoryLock, dropping the
 * oldest list entry once the configured size is exceeded. Log messages are buffered in a list
 * guarded by logLock, which addLog and getLogs both hold. getAllLogsAsString first waits, up to
 * five seconds, for messages still in transit for this id, then joins the buffered messages.
 */
package ffmpeg.session;

import app.state.BundleStateRestorer;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractFFmpegSession implements Session {

    /**
     * Shared by every subclass, so MediaInformationSession and FFmpegSession ids never collide;
     * getAndIncrement hands out 1, 2, 3 and so on.
     */
    public static final AtomicLong sessionIdCounter = new AtomicLong(1);

    public final long sessionId;
    public final Date createTime;
    public final String[] arguments;
    public Date startTime;
    public Date endTime;
    public final LinkedList logs;
    public final Object logLock;
    public SessionState state;
    public ReturnCode returnCode;
    public String failStackTrace;
    public Future<?> future;
    public final BundleStateRestorer callback;
    public final int logLevel;

    public AbstractFFmpegSession(String[] arguments, BundleStateRestorer completeCallback, int logLevel) {
        sessionId = sessionIdCounter.getAndIncrement();
        createTime = new Date();
        callback = completeCallback;
        startTime = null;
        endTime = null;
        this.arguments = arguments;
        logs = new LinkedList();
        logLock = new Object();
        state = SessionState.CREATED;
        returnCode = null;
        failStackTrace = null;
        this.logLevel = logLevel;

        // Insert and trim run under one lock so that concurrent constructors keep the history map
        // and list in step.
        synchronized (FFmpegKitConfig.sessionHistoryLock) {
            // A freshly drawn id is normally absent, so this only blocks a second registration of
            // the same id.
            if (!FFmpegKitConfig.sessionHistoryMap.containsKey(this.sessionId)) {
                FFmpegKitConfig.sessionHistoryMap.put(this.sessionId, this);
                FFmpegKitConfig.sessionHistoryList.add(this);

                // Example: with sessionHistorySize 10, adding the 11th session removes index 0,
                // the oldest list entry. At most one entry is removed per construction.
                if (FFmpegKitConfig.sessionHistoryList.size() > FFmpegKitConfig.sessionHistorySize) {
                    try {
                        FFmpegKitConfig.sessionHistoryList.remove(0);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            }
        }
    }

   
    /**
     * Other threads may add logs, so the LinkedList is only touched while holding logLock.
     */
    @Override
    public final void addLog(LogMessage logMessage) {
        synchronized (logLock) {
            logs.add(logMessage);
        }
    }

    
    @Override
    public final int getLogLevel() {
        return logLevel;
    }

    
    @Override
    public final BundleStateRestorer getCallback() {
        return callback;
    }

    public final String getAllLogsAsString() {
        final long startMs = System.currentTimeMillis();
        final long timeoutMs = 5000;

        
        // Polls until no messages for this id are in transit or 5000 ms have passed since startMs;
        // after the timeout it returns whatever is already buffered.
        while (FFmpegKitConfig.messagesInTransmit(sessionId) != 0 && System.currentTimeMillis() < startMs + timeoutMs) {
            synchronized (this) {
                try {
                    // Each pass waits on this session's monitor for at most about 100 ms, or less
                    // if notified. An interrupt is swallowed and the loop keeps polling.
                    wait(100);
                } catch (InterruptedException e) {
                }
            }
        }

        return getLogs();
    }

    /**
     * Concatenates messages in insertion order with no separator, so each message must carry its
     * own line break if one is wanted.
     */
    public final String getLogs() {
        final StringBuilder stringBuilder = new StringBuilder();
        synchronized (logLock) {
            final Iterator iterator = logs.iterator();

            while (iterator.hasNext()) {
                final LogMessage log = (LogMessage) iterator.next();
                stringBuilder.append(log.message);
            }
        }

        return stringBuilder.toString();
    }
}

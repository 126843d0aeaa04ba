// Stand-in for the FFmpeg library's configuration class: it keeps the session history and runs a
// session by handing its arguments on to Debian's ffmpeg program, feeding the progress it reports
// to the session's statistics callback; cancel ends that session's process.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import android.util.Log;

import ffmpeg.session.AbstractFFmpegSession;
import ffmpeg.session.FFmpegSession;
import ffmpeg.session.LogMessage;
import ffmpeg.session.ReturnCode;
import ffmpeg.session.SessionState;
import ffmpeg.session.Statistics;

public final class FFmpegKitConfig {
    /** Runs the sessions submitted by the app, on daemon threads so they never hold the process open. */
    public static final ExecutorService asyncExecutorService = Executors.newFixedThreadPool(10, runnable -> {
        Thread thread = new Thread(runnable, "ffmpeg-session");
        thread.setDaemon(true);
        return thread;
    });

    public static final Object sessionHistoryLock = new Object();
    public static final Map<Long, AbstractFFmpegSession> sessionHistoryMap = new HashMap<>();
    public static final List<AbstractFFmpegSession> sessionHistoryList = new LinkedList<>();
    public static int sessionHistorySize = 10;

    /** Taken by each new FFmpeg session as its log level. */
    public static int globalLogRedirectionStrategy = 5;

    /** ffmpeg's stderr output is logged at AV_LOG_STDERR. */
    private static final int LOG_LEVEL_STDERR = 1;

    private static final Map<Long, Process> runningProcesses = new ConcurrentHashMap<>();
    private static final Map<Long, AtomicInteger> messagesInTransit = new ConcurrentHashMap<>();

    private FFmpegKitConfig() {
    }

    public static String argumentsToString(String[] arguments) {
        if (arguments == null) {
            return "null";
        }
        return String.join(" ", arguments);
    }

    /** Log lines of the session that were read from ffmpeg but are not in the session yet. */
    public static int messagesInTransmit(long sessionId) {
        AtomicInteger count = messagesInTransit.get(sessionId);
        return count == null ? 0 : count.get();
    }

    /** Ends the process of the session with this id, if it is running; ffmpeg then exits with 255. */
    public static void nativeFFmpegCancel(long sessionId) {
        Process process = runningProcesses.get(sessionId);
        if (process != null) {
            process.destroy();
        }
    }

    /**
     * Runs ffmpeg with the session's arguments on the calling thread and returns when it has
     * ended. The session is COMPLETED with ffmpeg's exit code as its return code, or FAILED with
     * the stack trace when ffmpeg could not be run.
     */
    public static void ffmpegExecute(FFmpegSession session) {
        session.state = SessionState.RUNNING;
        session.startTime = new Date();
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-progress", "pipe:1", "-nostats"));
        command.addAll(Arrays.asList(session.arguments));
        AtomicInteger inTransit = new AtomicInteger();
        messagesInTransit.put(session.sessionId, inTransit);
        try {
            // FFmpegKit runs FFmpeg inside the app's own process through its native library and
            // starts no child process.
            Process process = new ProcessBuilder(command).start();
            runningProcesses.put(session.sessionId, process);
            Thread logReader = new Thread(() -> readLogs(session, process, inTransit));
            logReader.start();
            readProgress(session, process);
            int exitCode = process.waitFor();
            logReader.join();
            session.returnCode = new ReturnCode(exitCode);
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            session.failStackTrace = Log.getStackTraceString(e);
            session.state = SessionState.FAILED;
        } finally {
            runningProcesses.remove(session.sessionId);
            messagesInTransit.remove(session.sessionId);
            session.endTime = new Date();
        }
    }

    private static void readLogs(FFmpegSession session, Process process, AtomicInteger inTransit) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                inTransit.incrementAndGet();
                // Every line gets the one stderr level here, while FFmpegKit passes on each
                // message's own FFmpeg log level.
                session.addLog(new LogMessage(session.sessionId, LOG_LEVEL_STDERR, line + "\n"));
                inTransit.decrementAndGet();
            }
        } catch (IOException ignored) {
            // Cancel closes the process's streams; the rest of its output is gone.
        }
    }

    /**
     * Reads the key=value blocks that -progress writes; each block ends with a progress= line and
     * becomes one Statistics snapshot for the session's statistics callback.
     */
    private static void readProgress(FFmpegSession session, Process process) {
        Map<String, String> block = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int separator = line.indexOf('=');
                if (separator < 0) {
                    continue;
                }
                String key = line.substring(0, separator).trim();
                String value = line.substring(separator + 1).trim();
                block.put(key, value);
                if (key.equals("progress")) {
                    Statistics statistics = new Statistics(session.sessionId,
                            (int) number(block.get("frame")),
                            (float) number(block.get("fps")),
                            (float) number(block.get("stream_0_0_q")),
                            (long) number(block.get("total_size")),
                            (int) (number(block.get("out_time_us")) / 1000),
                            number(block.get("bitrate")),
                            number(block.get("speed")));
                    if (session.sessionCallbackHolder != null) {
                        session.sessionCallbackHolder.apply(statistics);
                    }
                    block.clear();
                }
            }
        } catch (IOException ignored) {
            // Cancel closes the process's streams; the exit code tells the outcome.
        }
    }

    /** The number at the start of a progress value ("12.5kbits/s", "1.5x"); N/A or none gives 0. */
    private static double number(String value) {
        if (value == null) {
            return 0;
        }
        int end = 0;
        while (end < value.length() && (Character.isDigit(value.charAt(end))
                || value.charAt(end) == '.' || value.charAt(end) == '-')) {
            end++;
        }
        try {
            return Double.parseDouble(value.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

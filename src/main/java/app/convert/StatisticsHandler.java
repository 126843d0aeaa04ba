package app.convert;

import android.content.Intent;

import ffmpeg.session.Statistics;

/**
 * The FFmpeg session's statistics callback. Each snapshot tells the processing screen the
 * session id (so Cancel can reach the session) and the part of the clip done, in percent.
 */
public final class StatisticsHandler {
    public final ConversionNotifier notifier;
    public final float videoDuration;

    public StatisticsHandler(ConversionNotifier notifier, float videoDuration) {
        this.notifier = notifier;
        this.videoDuration = videoDuration;
    }

    public final void apply(Statistics statistics) {
        // This goes out with every snapshot, not just the first, so the screen always has an id to
        // cancel with. Both extras are strings, so receivers must read them as strings.
        Intent startIntent = new Intent("progress_start_broadcast");
        startIntent.putExtra("session_id", String.valueOf(statistics.sessionId));
        notifier.context.sendBroadcast(startIntent);

        // time is in milliseconds and videoDuration in seconds.
        int percent = Math.round(statistics.time / (videoDuration * 1000f) * 100f);
        // Clamps the value to 0..100. For example, 7500 ms of a 6 s clip gives 125, which is shown
        // as 100. A zero duration gives infinity, and that clamps to 100.
        percent = Math.max(0, Math.min(100, percent));
        Intent progressIntent = new Intent("progress_percent");
        progressIntent.putExtra("total_progress", String.valueOf(percent));
        notifier.context.sendBroadcast(progressIntent);
    }
}

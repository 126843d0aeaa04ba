/*
 * Handles the dialog button that stops a job. If the activity has a session id, it cancels that
 * native FFmpeg session and schedules a DeferredTask 1.5 seconds later; if it has none, it closes
 * the activity at once. The dialog is dismissed in both cases.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.os.Handler;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.brinelor.luckybootanimator.activities.ProcessingActivity;

import tasks.DeferredTask;

public final class CancelJobClickListener implements DialogInterface.OnClickListener {
    public final ProcessingActivity activity;

    public CancelJobClickListener(ProcessingActivity processingActivity) { this.activity = processingActivity; }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProcessingActivity processingActivity = this.activity;
        String sessionId = processingActivity.sessionId;
        if(sessionId != null) {
            // The session id is held as a string, so Long.parseLong throws NumberFormatException
            // unless it is a plain decimal number.
            FFmpegKitConfig.nativeFFmpegCancel(Long.parseLong(sessionId));
            // A no-argument Handler binds to the calling thread's looper, here the UI thread that
            // delivered the click.
            new Handler().postDelayed(new DeferredTask(processingActivity), 1500L);
        }
        else {
            processingActivity.finish();
        }
        dialogInterface.dismiss();
    }
}

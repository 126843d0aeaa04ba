/*
 * Empties the processing activity's temporary frames directory through commons-io cleanDirectory,
 * which deletes the directory's contents but keeps the directory itself.
 */
package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.ProcessingActivity;

import org.apache.commons.io.FileUtils;

public final class CleanupRunnable implements Runnable {
    public final ProcessingActivity activity;

    public CleanupRunnable(ProcessingActivity processingActivity) { this.activity = processingActivity; }

    @Override
    public final void run() {
        ProcessingActivity processingActivity = this.activity;
        try {
            FileUtils.cleanDirectory(processingActivity.tempFramesDir);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}

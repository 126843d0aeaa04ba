/*
 * Empties the processing activity's temporary frames directory with commons-io cleanDirectory,
 * removing its contents but keeping the directory.
 */
package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.ProcessingActivity;

import java.io.IOException;

import org.apache.commons.io.FileUtils;

public final class IoCleanupRunnable implements Runnable {
    public final ProcessingActivity activity;

    public IoCleanupRunnable(ProcessingActivity processingActivity) { this.activity = processingActivity; }

    @Override
    public final void run() {
        ProcessingActivity processingActivity = this.activity;
        try {
            FileUtils.cleanDirectory(processingActivity.tempFramesDir);
        } catch(IOException iOException) {
            iOException.printStackTrace();
        }
    }
}

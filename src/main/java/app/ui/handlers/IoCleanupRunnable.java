package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.ProcessingActivity;

import java.io.IOException;

import storage.StorageHelper;

/**
 * Same cleanup as CleanupRunnable but catches only IOException, so runtime exceptions from the
 * clear reach the thread.
 */
public final class IoCleanupRunnable implements Runnable {
    public final ProcessingActivity activity;

    public IoCleanupRunnable(ProcessingActivity processingActivity) { this.activity = processingActivity; }

    @Override
    public final void run() {
        ProcessingActivity processingActivity = this.activity;
        int value = ProcessingActivity.initialValue;
        processingActivity.getClass();
        try {
            StorageHelper.clearFolder(processingActivity.tempFramesDir);
        } catch(IOException iOException) {
            iOException.printStackTrace();
        }
    }
}

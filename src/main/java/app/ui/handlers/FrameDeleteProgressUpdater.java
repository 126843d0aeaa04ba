/*
 * Runs on the main thread to show a deletion percentage in the progress dialog and close it at the
 * end; DeleteGeneratedFilesTask posts one per part0, part2 and descFile entry.
 */
package app.ui.handlers;

import android.app.ProgressDialog;

/**
 * Updates delete progress for frames.
 */
public final class FrameDeleteProgressUpdater implements Runnable {
    public final ProgressDialog dialog;

    public final int imageDoneInPercentage;

    public FrameDeleteProgressUpdater(final ProgressDialog dialog, final int imageDoneInPercentage) {
        this.dialog = dialog;
        this.imageDoneInPercentage = imageDoneInPercentage;
    }

    @Override
    public final void run() {
        final ProgressDialog dialog = this.dialog;
        final int imageDoneInPercentage = this.imageDoneInPercentage;
        String message = "Deleting previously generated frames " +
                imageDoneInPercentage +
                "%";
        dialog.setMessage(message);
        // The int is compared with 99.5, so only 100 or more dismisses; 99 leaves the dialog open.
        if (imageDoneInPercentage >= 99.5) {
            dialog.dismiss();
        }
    }
}

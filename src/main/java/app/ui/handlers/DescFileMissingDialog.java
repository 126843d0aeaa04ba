/*
 * Shows a non-cancelable error dialog, on whatever thread runs it, that names
 * activity.descriptionFilePath. BootAnimationZipper posts it to the main looper when zipping
 * fails. Its Ok button hands over to ZipFailedDialogListener, which dismisses the dialog and
 * broadcasts zipping_failed_broadcast.
 */
package app.ui.handlers;

import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.ProcessingActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DescFileMissingDialog implements Runnable {
    public final ProcessingActivity activity;

    public DescFileMissingDialog(ProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ProcessingActivity activity = this.activity;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
        // Back presses and outside touches cannot close it, so the Ok handler and its broadcast
        // are the only way out.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setIcon(R.drawable.ic_error_outline);
        dialogBuilder.setTitle("File desc.txt is not found");
        final StringBuilder file_path = new StringBuilder()
                .append("Text file \"desc.txt\" is not found at this location \"");
        final String build = (file_path + activity.descriptionFilePath +
                "\". Remember that Boot Animator could not create this file at that location because Google is not approving this app in Play Store when this app is using All file access permission. It is not the fault of this app, it is the fault of Google.");
        dialogBuilder.setMessage(build);
        dialogBuilder.setPositiveButton("Ok", new ZipFailedDialogListener(activity));
        dialogBuilder.show();
    }
}

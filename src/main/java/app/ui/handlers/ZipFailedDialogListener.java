/*
 * Ok handler for the zip failure dialog: it dismisses the dialog, then sends
 * zipping_failed_broadcast with the stored ProcessingActivity as the context, whichever button
 * index arrives.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brinelor.luckybootanimator.activities.ProcessingActivity;

public final class ZipFailedDialogListener implements DialogInterface.OnClickListener {
    public ZipFailedDialogListener(ProcessingActivity activity) {
        this.activity = activity;
    }

    public final ProcessingActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final Context context = this.activity;
        dialogInterface.dismiss();
        context.sendBroadcast(new Intent("zipping_failed_broadcast"));
    }
}

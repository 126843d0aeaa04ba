/*
 * A reusable dialog button handler that only dismisses the dialog it is attached to and does
 * nothing else.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {}

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

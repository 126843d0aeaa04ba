/*
 * Click handler that only dismisses the dialog it is attached to, whichever button was pressed.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class DismissDialogListener
        implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int which) {
        dialogInterface.dismiss();
    }
}

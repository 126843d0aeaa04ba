package app.ui.handlers;

import android.content.DialogInterface;

import com.brinelor.luckybootanimator.activities.MainActivity;

public final class DismissDialogListener
        implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int which) {
        w4.a_2 appConfig = MainActivity.appConfig;
        // Closes the dialog and does nothing else, whichever button was pressed.
        dialogInterface.dismiss();
    }
}

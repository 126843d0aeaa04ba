package app.ui.handlers;

import android.content.DialogInterface;

import com.brinelor.luckybootanimator.activities.ProcessingActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {}

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The static value is read but unused; the only effect is closing the dialog.
        int value = ProcessingActivity.initialValue;
        dialogInterface.dismiss();
    }
}

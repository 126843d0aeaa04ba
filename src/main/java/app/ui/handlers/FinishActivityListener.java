/*
 * Click handler that finishes the stored MainActivity whichever button was pressed; it does not
 * call dismiss on the dialog itself.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import com.brinelor.luckybootanimator.activities.MainActivity;

public final class FinishActivityListener
        implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FinishActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int which) {
        Activity activity = this.activity;
        activity.finish();
    }
}

package app.ui.handlers;

import android.app.ProgressDialog;

import com.brinelor.luckybootanimator.activities.MainActivity;
import com.brinelor.luckybootanimator.activities.ProcessingActivity.ProcessingStatusReceiver;

/**
 * Dismisses the progress dialog and notifies the main activity.
 */
public final class DismissAndNotifyRunnable implements Runnable {
    public final ProgressDialog dialog;

    public final ProcessingStatusReceiver receiver;

    public DismissAndNotifyRunnable(final ProcessingStatusReceiver receiver, final ProgressDialog dialog) {
        this.receiver = receiver;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        final ProcessingStatusReceiver receiver = this.receiver;
        final ProgressDialog dialog = this.dialog;
        // The dialog is dismissed first, and then the interstitial ad is shown over the receiver's
        // activity.
        dialog.dismiss();
        MainActivity.interstitialAd.show(receiver.activity);
    }
}

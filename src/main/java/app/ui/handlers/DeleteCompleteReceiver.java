/*
 * Waits for the "deleted_all_files" broadcast that ends frame deletion, then continues the start
 * flow: if a rewarded ad is loaded it shows the watch-ad dialog, otherwise it starts processing
 * directly.
 */
package app.ui.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinelor.luckybootanimator.activities.MainActivity;

public final class DeleteCompleteReceiver extends BroadcastReceiver {

    public final MainActivity activity;

    public DeleteCompleteReceiver(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling equals on the constant makes a null action give false instead of throwing, and
        // any other action is ignored.
        if ("deleted_all_files".equals(intent.getAction())) {
            MainActivity activity = this.activity;

            if (activity.rewardedAd != null) {
                activity.showWatchAdDialog();
            } else {
                activity.startProcessing();
            }
        }
    }
}

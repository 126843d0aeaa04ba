package app.ui.handlers;

import android.content.DialogInterface;
import android.os.Handler;

import com.brinelor.luckybootanimator.activities.MainActivity;

/**
 * Click handler for the Watch Ad dialog button. It posts ShowRewardedAdTask instead of showing the
 * ad at once.
 */
public final class WatchAdClickListener
        implements DialogInterface.OnClickListener {
    public WatchAdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;



    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int which) {
        MainActivity mainActivity = this.activity;
        Handler handler = new Handler();
        // new Handler() binds to the looper of the calling thread. ShowRewardedAdTask runs 600 ms after the
        // click.
        final ShowRewardedAdTask delayedTask = new ShowRewardedAdTask(mainActivity);
        // The which argument is ignored, so any button wired to this listener shows the ad.
        handler.postDelayed(delayedTask, 600);
    }
}

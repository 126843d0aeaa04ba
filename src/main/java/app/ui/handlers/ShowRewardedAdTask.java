package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.MainActivity;

import ads.RewardListener;

/**
 * Posted by the Watch Ad button: shows the loaded rewarded ad, and its reward starts processing.
 */
public final class ShowRewardedAdTask implements Runnable, RewardListener {
    public final MainActivity activity;

    public ShowRewardedAdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.rewardedAd.show(activity, this);
    }

    @Override // ads.RewardListener
    public final void onUserEarnedReward() {
        // Processing starts only from the reward. The dismiss callback only clears the ad, so
        // closing it without a reward starts nothing.
        this.activity.startProcessing();
    }
}

package s3;

import com.brinelor.luckybootanimator.activities.MainActivity;

import ads.RewardListener;

/**
 * Posted by the Watch Ad button (kind 2, the only kind posted): shows the loaded rewarded ad, and
 * its reward starts processing.
 */
public final class j_2 implements Runnable, RewardListener {
    public final MainActivity activity;

    public j_2(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.rewardedAd.d(activity, this);
    }

    @Override // ads.RewardListener
    public final void onUserEarnedReward() {
        this.activity.startProcessing();
    }
}

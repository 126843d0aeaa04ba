package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.MainActivity;

public final class RewardedAdLoadCallback extends w4.b_2 {
    public final MainActivity activity;

    public RewardedAdLoadCallback(MainActivity mainActivity) { this.activity = mainActivity; }

    /**
     * Stores the loaded rewarded ad on the activity and attaches a callback that clears it again once it is
     * used.
     */
    @Override // w4.b_2
    public final void k(Object obj) {
        e5.a_2 rewardedAd = (e5.a_2)obj;
        this.activity.rewardedAd = rewardedAd;
        rewardedAd.c(new RewardedAdDismissCallback(this));
    }

    /**
     * On failure the ad is cleared so confirms start processing directly.
     */
    @Override // w4.b_2
    public final void i(m4.j_2 error) {
        this.activity.rewardedAd = null;
    }

}

// Stand-in for the ads SDK's full-screen ad (app open, interstitial, rewarded interstitial): a blank
// ad, loaded at once and offline. Showing it draws nothing; it reports shown, then the reward (rewarded
// ads only), then dismissed to the full-screen callback set with c().
package ads;

import androidx.activity.result.c_2;

public abstract class FullScreenAd {
    public c_2 callback;

    public final void c(c_2 callback) {
        this.callback = callback;
    }

    protected final void show(RewardListener rewardListener) {
        if (callback != null) {
            callback.h();
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward();
        }
        if (callback != null) {
            callback.j();
        }
    }
}

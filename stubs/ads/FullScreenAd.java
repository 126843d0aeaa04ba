// Stand-in for the ads SDK's full-screen ad (app open, interstitial, rewarded interstitial): a blank
// ad, loaded at once and offline. Showing it draws nothing; it reports shown, then the reward (rewarded
// ads only), then dismissed to the callback set with setFullScreenContentCallback().
package ads;

public abstract class FullScreenAd {
    public FullScreenContentCallback callback;

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected final void report(RewardListener rewardListener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}

package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.MainActivity;

import ads.AdLoadCallback;
import ads.LoadAdError;
import ads.RewardedInterstitialAd;

/**
 * Load callback for the activity's rewarded ad. It keeps the activity so the dismiss callback can
 * reach it through owner.activity.
 */
public final class RewardedAdLoadCallback extends AdLoadCallback {
    public final MainActivity activity;

    public RewardedAdLoadCallback(MainActivity mainActivity) { this.activity = mainActivity; }

    /**
     * Stores the loaded rewarded ad on the activity and attaches a callback that clears it again once it is
     * used.
     */
    @Override
    public final void onAdLoaded(Object obj) {
        RewardedInterstitialAd rewardedAd = (RewardedInterstitialAd) obj;
        this.activity.rewardedAd = rewardedAd;
        // The callback is attached right after the ad is stored, so dismissing this ad clears the
        // same field.
        rewardedAd.setFullScreenContentCallback(new RewardedAdDismissCallback(this));
    }

    /**
     * On failure the state is cleared so confirms start processing directly.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.activity.rewardedAd = null;
    }

}

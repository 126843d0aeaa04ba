// Stand-in for the ads SDK's rewarded interstitial ad: load() loads a blank ad at once, offline, and
// hands it to the load callback; show(activity, listener) shows it and grants the reward (see
// ads.FullScreenAd).
package ads;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestData;

public final class RewardedInterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedInterstitialAd());
    }

    public final void show(Activity activity, RewardListener rewardListener) {
        report(rewardListener);
    }
}

// Stand-in for the ads SDK's rewarded interstitial ad: b() loads a blank ad at once, offline, and
// hands it to the load callback; d(activity, listener) shows it and grants the reward (see
// ads.FullScreenAd).
package e5;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenAd;
import ads.RewardListener;
import adrequest.AdRequestData;

public final class a_2 extends FullScreenAd {

    public static void b(Context context, String adUnitId, AdRequestData request, w4.b_2 loadCallback) {
        loadCallback.k(new a_2());
    }

    public final void d(Activity activity, RewardListener rewardListener) {
        show(rewardListener);
    }
}

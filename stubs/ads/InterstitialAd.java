// Stand-in for the ads SDK's interstitial ad: load() loads a blank ad at once, offline, and hands it
// to the load callback; show(activity) shows it (see ads.FullScreenAd).
package ads;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestData;

public final class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public final void show(Activity activity) {
        report(null);
    }
}

// Stand-in for the ads SDK's app-open ad: load() loads a blank ad at once, offline, and hands it to
// the load callback; show(activity) shows it (see ads.FullScreenAd).
package ads;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestData;

public final class AppOpenAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequestData request, AppOpenAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new AppOpenAd());
    }

    public final void show(Activity activity) {
        report(null);
    }

    // The app-open ad's load callback.
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}

// Stand-in for the ads SDK's interstitial ad: b() loads a blank ad at once, offline, and hands it to
// the load callback; e(activity) shows it (see ads.FullScreenAd).
package w4;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenAd;
import adrequest.AdRequestData;

public final class a_2 extends FullScreenAd {

    public static void b(Context context, String adUnitId, AdRequestData request, b_2 loadCallback) {
        loadCallback.k(new a_2());
    }

    public final void e(Activity activity) {
        show(null);
    }
}

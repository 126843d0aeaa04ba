// Stand-in for the ads SDK's app-open ad: b() loads a blank ad at once, offline, and hands it to the
// load callback; d(activity) shows it (see ads.FullScreenAd).
package o4;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenAd;
import adrequest.AdRequestData;

public final class a_2 extends FullScreenAd {

    public static void b(Context context, String adUnitId, AdRequestData request, a_3 loadCallback) {
        loadCallback.k(new a_2());
    }

    public final void d(Activity activity) {
        show(null);
    }

    // The app-open ad's load callback.
    public abstract static class a_3 extends w4.b_2 {
    }
}

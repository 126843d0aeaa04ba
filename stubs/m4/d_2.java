// Stand-in for the ads SDK's native ad loader and its builder: a(request) loads a blank native ad at
// once, offline, and hands it to the listener set with W3().
package m4;

import android.content.Context;
import android.os.RemoteException;

import ads.NativeAd;
import adrequest.AdRequestData;
import app.session.l30;
import app.session.mt;
import t4.p3_2;

public final class d_2 {
    public l30 nativeAdListener;
    public p3_2 adListener;
    public mt options;

    public final void W3(l30 nativeAdListener) throws RemoteException {
        this.nativeAdListener = nativeAdListener;
    }

    public final void b3(p3_2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public final void e3(mt options) throws RemoteException {
        this.options = options;
    }

    public final void a(AdRequestData request) {
        nativeAdListener.a(new NativeAd());
    }

    // The builder: b is the loader being set up, a() hands it out.
    public static final class a_2 {
        public final d_2 b = new d_2();

        public a_2(Context context, String adUnitId) {
        }

        public final d_2 a() {
            return b;
        }
    }
}

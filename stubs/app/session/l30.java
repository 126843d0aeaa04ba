// Stand-in for the ads SDK's adapter that hands a loaded native ad to the app's listener.
package app.session;

import ads.NativeAd;
import ads.NativeAdLoadedListener;

public final class l30 {
    public final NativeAdLoadedListener listener;

    public l30(NativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public final void a(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}

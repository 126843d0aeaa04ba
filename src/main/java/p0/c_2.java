package p0;

import com.brinelor.luckybootanimator.activities.MainActivity;

import ads.NativeAd;
import ads.NativeAdLoadedListener;

/**
 * Keeps the loaded native ad in MainActivity.nativeAd, where the processing screen picks it up.
 */
public final class c_2 implements NativeAdLoadedListener {
    public c_2(MainActivity activity) {
        // The loaded ad is kept statically; the activity itself is not needed.
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MainActivity.nativeAd = nativeAd;
    }
}

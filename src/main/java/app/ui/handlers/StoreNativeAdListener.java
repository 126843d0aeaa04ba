package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.MainActivity;

import ads.NativeAd;
import ads.NativeAdLoadedListener;

/**
 * Keeps the loaded native ad in MainActivity.nativeAd, where the processing screen picks it up.
 */
public final class StoreNativeAdListener implements NativeAdLoadedListener {
    public StoreNativeAdListener(MainActivity activity) {
        // The loaded ad is kept statically; the activity itself is not needed.
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Overwrites any earlier ad. NativeAdFailureListener sets this field back to null on
        // failure.
        MainActivity.nativeAd = nativeAd;
    }
}

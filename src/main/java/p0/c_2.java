package p0;

import com.brinelor.luckybootanimator.activities.MainActivity;

import ads.NativeAd;
import ads.NativeAdLoadedListener;

/**
 * Keeps the loaded native ad in MainActivity.adManager, where the processing screen picks it up.
 */
public final class c_2 implements NativeAdLoadedListener {
    public final MainActivity activity;

    public c_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MainActivity.adManager = nativeAd;
    }
}

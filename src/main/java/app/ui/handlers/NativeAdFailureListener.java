package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.MainActivity;

import ads.AdListener;
import ads.LoadAdError;

/**
 * A load failure clears the shared static native ad so no failed instance stays in use.
 */
public final class NativeAdFailureListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Only failure is handled here; StoreNativeAdListener stores loaded ads.
        MainActivity.nativeAd = null;
    }
}

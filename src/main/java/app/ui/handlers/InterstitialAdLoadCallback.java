package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.MainActivity;

import ads.AdLoadCallback;
import ads.InterstitialAd;
import ads.LoadAdError;

/**
 * Keeps the loaded interstitial ad in a static field shared by all activity instances; failure resets it to
 * null.
 */
public final class InterstitialAdLoadCallback extends AdLoadCallback {

    @Override
    public final void onAdLoaded(Object obj) {
        // The field is static, so a load started from any MainActivity instance replaces the ad
        // for all of them.
        MainActivity.interstitialAd = (InterstitialAd) obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        MainActivity.interstitialAd = null;
    }
}

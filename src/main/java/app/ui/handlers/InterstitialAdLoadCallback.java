package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.MainActivity;

/**
 * Keeps the loaded interstitial ad in a static field shared by all activity instances; failure resets it to
 * null.
 */
public final class InterstitialAdLoadCallback extends w4.b_2 {

    @Override // w4.b_2
    public final void k(Object obj) {
        MainActivity.interstitialAd = (w4.a_2) obj;
    }

    @Override // w4.b_2
    public final void i(m4.j_2 error) {
        MainActivity.interstitialAd = null;
    }
}

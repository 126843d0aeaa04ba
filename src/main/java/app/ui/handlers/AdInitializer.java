/*
 * Once ad initialization completes, loads a rewarded interstitial, an interstitial and a native ad
 * for MainActivity. All three use the shared MainActivity.requestConfig and ad unit ids read from
 * string resources. The native ad builder receives a content listener, a failure listener and
 * options before adBuilder.a().a is called with the request config.
 */
package app.ui.handlers;

import android.os.RemoteException;

import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.MainActivity;

import t4.p3_2;

import ads.InterstitialAd;
import ads.OnInitializationCompleteListener;
import ads.RewardedInterstitialAd;

import app.session.i90;
import app.session.l30;
import app.session.mt;

/**
 * Loads the rewarded interstitial, interstitial and native ads.
 */
public final class AdInitializer implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdInitializer(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete() {
        final MainActivity mainActivity = this.activity;

        RewardedInterstitialAd.load(mainActivity, mainActivity
                .getString(R.string.admob_rewarded_interstitial),
                MainActivity.requestConfig, new RewardedAdLoadCallback(mainActivity));

        InterstitialAd.load(mainActivity, mainActivity.getString(R.string.admob_interstitial),
                MainActivity.requestConfig, new InterstitialAdLoadCallback());

        m4.d_2.a_2 adBuilder = new m4.d_2.a_2(mainActivity, mainActivity.getString(R.string.admob_native));
        StoreNativeAdListener nativeAdListener = new StoreNativeAdListener(mainActivity);
        // Each of the three builder calls has its own try block. A RemoteException in one is
        // passed to i90.h with its message, and the remaining steps still run.
        try {
            adBuilder.b.W3(new l30(nativeAdListener));
        } catch (RemoteException e) {
            i90.h("Failed to add google native ad listener", e);
        }
        NativeAdFailureListener adListener = new NativeAdFailureListener();
        try {
            adBuilder.b.b3(new p3_2(adListener));
        } catch (RemoteException e) {
            i90.h("Failed to set AdListener.", e);
        }
        try {
            adBuilder.b.e3(new mt(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            i90.h("Failed to specify native ad options", e);
        }

        adBuilder.a().a(MainActivity.requestConfig);
    }
}

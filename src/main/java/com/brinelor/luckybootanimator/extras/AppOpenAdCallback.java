package com.brinelor.luckybootanimator.extras;

import ads.FullScreenContentCallback;

/**
 * Full-screen callback of the app-open ad: marks the ad as showing, and once it is dismissed drops
 * it and loads the next one.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The flag is static, so every manager sees it.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager manager = this.manager;
        // Clears the used ad and resets the showing flag before the next load starts.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}

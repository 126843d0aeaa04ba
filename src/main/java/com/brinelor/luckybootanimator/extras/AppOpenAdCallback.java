package com.brinelor.luckybootanimator.extras;

/**
 * Full-screen callback of the app-open ad: marks the ad as showing, and once it is dismissed drops
 * it and loads the next one.
 */
public final class AppOpenAdCallback extends androidx.activity.result.c_2 {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override // androidx.activity.result.c_2
    public final void h() {
        AppOpenManager.isShowingAd = true;
    }

    @Override // androidx.activity.result.c_2
    public final void j() {
        AppOpenManager manager = this.manager;
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}

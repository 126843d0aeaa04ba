/*
 * Shows a full-screen app-open ad when the app process comes to the foreground. It keeps a
 * preloaded ad and its load time, and tracks the current activity through activity lifecycle
 * callbacks. The constructor registers the manager for activity callbacks and as a process
 * lifecycle observer. On each process start, a fresh ad is shown on the current activity unless
 * one is already showing. Otherwise a new load begins, and its callback stores the ad for a later
 * start.
 */
package com.brinelor.luckybootanimator.extras;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brinelor.bootanimator.R;

import java.util.Date;

import adrequest.AdRequestData;

import ads.AppOpenAd;
import ads.LoadAdError;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    public final MyApplication application;
    public long loadTime = 0;
    /**
     * Static, so the flag is shared across all manager instances.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Skips loading while a fresh ad is already held.
        if (isAdAvailable()) { return; }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(Object ad) {
                appOpenAd = (AppOpenAd) ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {}

        };
        AdRequestData adRequest = new AdRequestData((new AdRequestData.Builder()));
        // Needs a non-null currentActivity to read the ad unit string, so it must run after an
        // activity has started.
        AppOpenAd.load(application, currentActivity.getString(R.string.admob_app_open), adRequest, loadCallback);
    }

    // A loaded ad is only used within four hours of loading.
    public final boolean isAdAvailable() {
        // 4 * 3600000 ms is 14,400,000 ms. An ad loaded at time 0 is usable until just before that
        // point, then counts as unavailable, and a reload follows.
        return appOpenAd != null && (new Date().getTime() - loadTime < (long)(4 * 3600000L));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle b2) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle b2) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference so no destroyed activity is held for showing or loading.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            AppOpenAdCallback callback = new AppOpenAdCallback(this);
            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

}

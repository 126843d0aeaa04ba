/*
 * Robolectric tests of two things MainActivity sets off when it starts. The first drives
 * AppOpenManager through the process lifecycle: it loads an ad on the first start, shows it when
 * the app returns from the background, and loads another after the dismiss. It also checks that no
 * ad is shown while another is on screen, and that an ad four hours old is replaced. The second
 * checks that the update check starts an immediate update flow only when UpdateManager reports the
 * right combination of values.
 */
package com.brinelor.luckybootanimator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.brinelor.luckybootanimator.activities.MainActivity;
import com.brinelor.luckybootanimator.extras.AppOpenAdCallback;
import com.brinelor.luckybootanimator.extras.AppOpenManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;
import org.robolectric.util.ReflectionHelpers;

import ads.AppOpenAd;
import appupdate.UpdateManager;

/** The app-open ad and the in-app update check. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAndUpdateTest {

    @Test
    public void appOpenAdLoadsOnFirstStartShowsOnReturnThenReloads() {
        // Registering the lifecycle-process initializer attaches ProcessLifecycleOwner to this
        // test's application, so that background and foreground changes reach the observers.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.brinelor.bootanimator.lifecycle-process");
        // The process lifecycle outlives a test: drop the managers that earlier tests' applications added.
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        AppOpenManager manager = null;
        List<Object> observers = new ArrayList<>();
        // The registry's private observer map is read by reflection. Its keys are copied into a
        // list before any removal, so that the map is not changed while it is being iterated.
        for (Map.Entry<Object, ?> e : (Iterable<Map.Entry<Object, ?>>) ReflectionHelpers.getField(registry, "mObserverMap")) {
            observers.add(e.getKey());
        }
        for (Object o : observers) {
            // Only the manager bound to the current application is kept. If none matches, manager
            // stays null and the first dereference below throws NullPointerException.
            if (o instanceof AppOpenManager && ((AppOpenManager) o).application == RuntimeEnvironment.getApplication()) {
                manager = (AppOpenManager) o;
            } else {
                registry.removeObserver((androidx.lifecycle.LifecycleObserver) o);
            }
        }
        // setup() runs create, start and resume, which counts as the first start.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            AppOpenAd first = manager.appOpenAd;
            assertNotNull("loaded on the first start", first);
            // A null callback means the ad has not been shown yet.
            assertNull("not shown on the first start", first.callback);

            // By the time resume returns, both the show and the dismiss have run. That is why
            // isShowingAd is already false and a different ad has been loaded.
            toBackgroundAndBack(controller);
            assertTrue("shown on the return", first.callback instanceof AppOpenAdCallback);
            assertFalse(AppOpenManager.isShowingAd);
            AppOpenAd second = manager.appOpenAd;
            assertNotNull("the next ad is loaded after the dismiss", second);
            assertNotSame(first, second);

            // Rules: no show while another is on screen; an ad four hours old is replaced, not shown.
            AppOpenManager.isShowingAd = true;
            // While the flag says an ad is on screen, the return neither shows nor replaces the
            // loaded ad.
            toBackgroundAndBack(controller);
            assertNull(second.callback);
            assertSame(second, manager.appOpenAd);
            AppOpenManager.isShowingAd = false;
            // Backdating the load time by 4 × 3,600,000 ms makes the ad four hours old. The next
            // return then loads a new ad instead of showing this one.
            manager.loadTime -= 4 * 3600_000L;
            toBackgroundAndBack(controller);
            assertNull(second.callback);
            assertNotSame(second, manager.appOpenAd);
        } finally {
            // isShowingAd is static and outlives this test, so it is reset even when an assertion
            // fails.
            AppOpenManager.isShowingAd = false;
            controller.pause().stop();
            // Idling past the 700 ms delay delivers ON_STOP before the activity is destroyed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            controller.destroy();
            // The process-wide registry would otherwise keep this manager for the tests that run
            // after this one.
            registry.removeObserver(manager);
        }
    }

    // ProcessLifecycleOwner sends ON_STOP 700 ms after the last activity stops.
    private static void toBackgroundAndBack(ActivityController<MainActivity> controller) {
        // Idling one second, past the 700 ms ON_STOP delay, delivers ON_STOP. restart and resume
        // then bring ON_START, where the manager acts.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
    }

    @Test
    public void updateCheckStartsImmediateFlowOnlyWhenAvailableAndAllowed() {
        // With UpdateManager untouched, no IntentSender request is made.
        assertNull("no flow by default", updateFlowOfNewMainActivity());
        try {
            // Each case sets the values UpdateManager reports, then builds a fresh activity,
            // because the check runs during creation.
            UpdateManager.setAvailableUpdate(2, false);
            assertNull("available but not allowed", updateFlowOfNewMainActivity());
            UpdateManager.setAvailableUpdate(1, true);
            assertNull("allowed but none available", updateFlowOfNewMainActivity());
            UpdateManager.setAvailableUpdate(2, true);
            IntentSenderRequest flow = updateFlowOfNewMainActivity();
            assertNotNull("immediate flow started", flow);
            // The flow is started with request code 1.
            assertEquals(1, flow.requestCode);
        } finally {
            // The values are put back so that later tests see the default again.
            UpdateManager.setAvailableUpdate(1, false);
        }
    }

    private static IntentSenderRequest updateFlowOfNewMainActivity() {
        // Idling runs the posted update-check callbacks. getLastIntentSenderRequest then reports
        // the last startIntentSenderForResult call, or null if there was none.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getLastIntentSenderRequest();
    }
}

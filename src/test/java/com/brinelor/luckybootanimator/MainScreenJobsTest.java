/*
 * Exercises MainActivity under Robolectric: the storage-permission dialog and its outcomes, the
 * drawer screens, picking a clip, play/pause, the loop-range slider and the pick error alerts.
 * Most tests start from launch(), which grants the media permissions first; the permission test
 * builds the activity without them so the dialog appears. Clips come from TestClips in the
 * per-test temporary folder and are handed to the activity through its pick result. Static ad
 * fields on MainActivity are cleared after each test so one test's ads do not carry into the next.
 */
package com.brinelor.luckybootanimator;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.AboutActivity;
import com.brinelor.luckybootanimator.activities.MainActivity;
import com.brinelor.luckybootanimator.activities.TutorialActivity;

import java.io.File;

import player.PlayerImpl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Storage permission, drawer screens, pick, play/pause and the loop range. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Holds the generated clips, and JUnit deletes it after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * interstitialAd and nativeAd are static, so they would outlive the activity and leak into
     * later tests in the same JVM.
     */
    @After public void resetAds() { MainActivity.interstitialAd = null; MainActivity.nativeAd = null; }

    /**
     * Granting READ_MEDIA_VIDEO and READ_MEDIA_IMAGES before setup() keeps the storage dialog from
     * opening, so later dialog checks see only what the test itself causes.
     */
    static MainActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_VIDEO, READ_MEDIA_IMAGES);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the message view of the newest dialog and throws NullPointerException if none has been
     * shown.
     */
    static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Without granted permissions the storage dialog opens; Yes requests both media permissions
     * under code 222, and results are then fed in by hand. All grants give the success toast, one
     * denial opens the app's settings, a cancelled all-files screen (code 444) reopens them, and
     * No finishes a fresh activity.
     */
    @Test public void storageDialogYesAsksForMediaAccessAndDenialOpensSettings() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted to the main looper before the permission request
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{READ_MEDIA_VIDEO, READ_MEDIA_IMAGES}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(222, shadowOf(a).getLastRequestedPermission().requestCode);

        // Drops activities started so far, so each getNextStartedActivity below sees only what the
        // following result caused.
        shadowOf(a).clearNextStartedActivities();
        String[] both = {READ_MEDIA_VIDEO, READ_MEDIA_IMAGES};
        // In grant results 0 means PERMISSION_GRANTED and -1 means PERMISSION_DENIED.
        a.onRequestPermissionsResult(222, both, new int[]{0, 0});
        assertEquals("Все разрешения получены успешно!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // One denied permission out of two is enough to send the user to the details settings
        // page.
        a.onRequestPermissionsResult(222, both, new int[]{0, -1});
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        // back from the all-files access screen without access: this app's details page again
        ShadowEnvironment.addExternalDir("sd");
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                a.getApplicationInfo().uid, a.getPackageName(), AppOpsManager.MODE_IGNORED);
        a.onActivityResult(444, Activity.RESULT_CANCELED, null);
        assertEquals("package:" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());

        // A second activity is built so that its storage dialog becomes the latest one.
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.isFinishing());
    }

    /**
     * Each drawer item starts an activity, and that started intent is used to build the tutorial
     * or about screen so its toolbar title and texts can be read.
     */
    @Test public void drawerItemsOpenTutorialAndAbout() {
        MainActivity a = launch();
        a.navigationView.getMenu().performIdentifierAction(R.id.nav_item_tutorial, 0);
        TutorialActivity t = Robolectric.buildActivity(TutorialActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Tutorial", ((Toolbar) t.findViewById(R.id.toolbar_tutorial)).getTitle().toString());
        assertEquals(t.getString(R.string.tutorial_text), ((TextView) t.findViewById(R.id.tutorial_text_tv)).getText().toString());

        a.navigationView.getMenu().performIdentifierAction(R.id.nav_item_about, 0);
        AboutActivity b = Robolectric.buildActivity(AboutActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("About", ((Toolbar) b.findViewById(R.id.toolbar_about)).getTitle().toString());
        assertEquals("Lucky Boot Animator", ((TextView) b.findViewById(R.id.about_app_name_tv)).getText().toString());
        assertEquals("Version: 2.2", ((TextView) b.findViewById(R.id.about_version_tv)).getText().toString());
    }

    @Test public void pickSwitchesToThePreview() throws Exception {
        MainActivity a = launch();
        File clip = TestClips.make(tmp, 6);
        IntentForResult chooser = TestClips.pick(a, clip);
        assertEquals(111, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent inner = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());
        assertEquals("video/*", inner.getType());

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(clip.getPath(), a.videoPath);
        assertEquals("150", a.totalFrameCount);
        assertTrue(a.exoPlayer.prepared);
        assertEquals(View.GONE, a.exoPlayerThumbNail.getVisibility());
        for (View v : new View[]{a.exoPlayerView, a.playPauseBtn, a.bootLoopSelectorNotifyTV,
                a.videoTimeSelectorRSlider, a.selectedTimeStartTV, a.selectedTimeEndTV}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        // The slider's upper bound is the clip length in seconds.
        assertEquals(6f, a.videoTimeSelectorRSlider.getValueTo(), 0);

        // before Android 9 the frame count comes from ffprobe's video stream; the old player is released
        PlayerImpl first = a.exoPlayer;
        File clip8 = TestClips.make(tmp, 8);
        Robolectric.setupContentProvider(TestClips.MediaRow.class, "media").path = clip8.getPath();
        ShadowMediaMetadataRetriever.addMetadata(clip8.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        // SDK_INT is forced to 27 for the older branch and reset to 35 in finally, so later code
        // sees the usual level even if the result handler throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            // The content URI resolves through the MediaRow provider to clip8, whose shadow
            // duration is 8000 ms.
            a.onActivityResult(111, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/1")));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertNull(ShadowDialog.getLatestDialog());
        // 200 frames is 8 s × 25.
        assertEquals("200", a.totalFrameCount);
        // A new pick releases the previous player instead of keeping both.
        assertTrue(first.released);
    }

    /**
     * Each click flips playWhenReady and swaps the button drawable between the pause and play
     * icons.
     */
    @Test public void playPauseTogglesThePlayerAndIcon() throws Exception {
        MainActivity a = launch();
        TestClips.pick(a, TestClips.make(tmp, 6));
        a.playPauseBtn.performClick();
        assertTrue(a.exoPlayer.playWhenReady);
        assertEquals(R.drawable.ic_pause_24, shadowOf(a.playPauseBtn.getDrawable()).getCreatedFromResId());
        a.playPauseBtn.performClick();
        assertFalse(a.exoPlayer.playWhenReady);
        assertEquals(R.drawable.ic_play_arrow_24, shadowOf(a.playPauseBtn.getDrawable()).getCreatedFromResId());
    }

    @Test public void sliderShowsTheLoopStartAndEnd() throws Exception {
        MainActivity a = launch();
        TestClips.pick(a, TestClips.make(tmp, 6));
        // The labels show each thumb value with one decimal and " s", so 4 becomes "4.0 s".
        a.videoTimeSelectorRSlider.setValues(1.5f, 4f);
        assertEquals("1.5 s", a.selectedTimeStartTV.getText().toString());
        assertEquals("4.0 s", a.selectedTimeEndTV.getText().toString());
    }

    /**
     * Pick failures each leave their own alert and UI state, and a later valid pick restores the
     * preview.
     */
    @Test public void pickErrorsEndInTheirAlerts() throws Exception {
        MainActivity a = launch();
        File clip = TestClips.make(tmp, 6);
        // With both extra pick values null, the pick ends in the unsupported-video alert with its
        // log appended, and no preview is shown.
        TestClips.pick(a, clip, null, null);
        assertTrue(alert().startsWith("Unsupported video.\nLog: "));
        assertEquals(View.GONE, a.exoPlayerView.getVisibility());

        // The clip is deleted, so the next pick gets values ("6000", "150") for a file that no
        // longer exists.
        assertTrue(clip.delete());
        TestClips.pick(a, clip, "6000", "150");
        assertEquals("Unsupported video format. Please choose a supported video. Recommended: MP4", alert());
        // The error state clears videoPath and shows the error drawable in the thumbnail in place
        // of the player and slider.
        assertTrue(a.hasVideoError);
        assertNull(a.videoPath);
        assertEquals(View.GONE, a.exoPlayerView.getVisibility());
        assertEquals(View.GONE, a.videoTimeSelectorRSlider.getVisibility());
        assertEquals(View.VISIBLE, a.exoPlayerThumbNail.getVisibility());
        assertEquals(R.drawable.video_preview_error, shadowOf(a.exoPlayerThumbNail.getDrawable()).getCreatedFromResId());

        // the next pick, a 3 s clip, previews again with its own range and gets the notice
        TestClips.pick(a, TestClips.make(tmp, 3));
        // A 3 s clip is below the 5 s minimum, yet it is still previewed and the slider spans its
        // 3 s.
        assertEquals("Video should be greater than 5 seconds and less than 60 seconds.", alert());
        assertEquals(View.VISIBLE, a.videoTimeSelectorRSlider.getVisibility());
        assertEquals(3f, a.videoTimeSelectorRSlider.getValueTo(), 0);
    }
}

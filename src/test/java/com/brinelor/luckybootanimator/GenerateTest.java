/*
 * Robolectric tests of the Generate button on MainActivity, driven through the helpers
 * MainScreenJobsTest.launch and TestClips. One test follows a clip that passes every check through
 * the frame size dialog. That run clears old frame files, shows the watch-ad dialog and, after the
 * ad dialog's button, starts ProcessingActivity with the clip's values; the main screen finishes
 * shortly afterwards. The other test goes through the rejections: no clip, clip duration, loop
 * length, frame rate and the frame size fields.
 */
package com.brinelor.luckybootanimator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.MainActivity;
import com.brinelor.luckybootanimator.activities.ProcessingActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Generate's checks, the frame size dialog, clearing old frames, the watch-ad gate and the hand-off. */
@RunWith(RobolectricTestRunner.class)
public class GenerateTest {
    /**
     * This message is expected for clip durations of 5000 ms and 60000 ms, so both bounds are
     * exclusive.
     */
    static final String DURATION = "Видео должно длиться более 5 секунд и менее 60 секунд.";
    /**
     * This message is expected when the frame rate works out to 9 or 70 per second.
     */
    static final String FPS = "Частота кадров видео должна быть больше 10 кадров в секунду и меньше 70 кадров в секунду.";

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    MainActivity a;

    /**
     * The ads are static fields of MainActivity, so they are cleared after each test to keep them
     * from leaking into the next one.
     */
    @After public void resetAds() { MainActivity.interstitialAd = null; MainActivity.nativeAd = null; }

    /**
     * Runs the main-looper tasks that are already due, without advancing the clock.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Taps generate; the shown dialog's message, or "size" for the frame size dialog. */
    String generate() {
        a.generateCV.performClick();
        idle();
        TextView m = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The frame size dialog uses a custom view and has no message text. An absent or empty
        // message view therefore stands for that dialog.
        return m == null || m.getText().length() == 0 ? "size" : m.getText().toString();
    }

    /** Fills the frame size dialog and taps Create; the message of the dialog shown then. */
    String confirm(String w, String h) {
        // The dialog's custom frame holds one container, whose first two children are the width
        // field and the height field.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) ((ViewGroup) d.findViewById(R.id.custom)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText(w);
        ((EditText) box.getChildAt(1)).setText(h);
        // The positive button is the dialog's Create button.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test public void generateClearsLeftoversPassesTheAdGateAndStartsProcessing() throws Exception {
        a = MainScreenJobsTest.launch();
        // The clip made here is six seconds long, as the duration extra later shows.
        File clip = TestClips.make(tmp, 6);
        TestClips.pick(a, clip);
        a.videoTimeSelectorRSlider.setValues(2f, 4f);
        // Leftover files are planted in both temporary directories. The chain of && makes the
        // assertion fail if any mkdirs or createNewFile step fails.
        File frame = new File(a.tempFramesDir, "001.jpg"), part = new File(a.tempPart1Dir, "001.jpg");
        assertTrue(part.getParentFile().mkdirs() && frame.getParentFile().mkdirs() && frame.createNewFile() && part.createNewFile());

        assertEquals("size", generate());
        AlertDialog size = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) ((ViewGroup) size.findViewById(R.id.custom)).getChildAt(0);
        // The size fields are prefilled with the display's pixel width and height.
        assertEquals("" + a.getResources().getDisplayMetrics().widthPixels, ((EditText) box.getChildAt(0)).getText().toString());
        assertEquals("" + a.getResources().getDisplayMetrics().heightPixels, ((EditText) box.getChildAt(1)).getText().toString());
        // One more idle lets the dialog lay out, so that the child positions are real.
        idle(); // laid out: the height field sits below the width field
        assertTrue(box.getChildAt(1).getTop() >= box.getChildAt(0).getBottom());
        String shown = confirm("320", "480");
        // The step after Create finishes asynchronously. The loop sleeps and idles up to 250 times
        // at 20 ms, about five seconds, and re-reads the newest dialog's message until the ad
        // dialog appears.
        for (int i = 0; i < 250 && !shown.startsWith("Watch a video ad"); i++) {
            Thread.sleep(20);
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            shown = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        }
        assertEquals("Watch a video ad for generating bootanimation.zip file", shown);
        // By the time the ad dialog shows, the leftovers are gone and the archive and frame
        // directories exist.
        assertFalse(frame.exists() || part.exists());
        assertTrue(new File(a.archivesDir).isDirectory() && new File(a.tempFramesDir).isDirectory());
        // Nothing is started before the ad dialog's button is pressed.
        assertNull(shadowOf(a).getNextStartedActivity());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The start of ProcessingActivity happens within 600 ms of the button press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProcessingActivity.class.getName(), next.getComponent().getClassName());
        Bundle e = next.getExtras();
        assertEquals(clip.getPath(), e.getString("videoPath"));
        assertEquals(6f, e.getFloat("videoDuration"), 0);
        assertEquals(2f, e.getFloat("startLoopPosition"), 0);
        assertEquals(4f, e.getFloat("endLoopPosition"), 0);
        // The clip runs at 25 frames per second, and 25 × 6 s gives the 150 total frames.
        assertEquals(25, e.getInt("videoFrameRate"));
        assertEquals("150", e.getString("totalFrameCount"));
        // The size entered in the dialog is passed on as strings.
        assertEquals("320", e.getString("deviceWidth"));
        assertEquals("480", e.getString("deviceHeight"));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The main screen finishes within two seconds of the hand-off.
        assertTrue(a.isFinishing());
    }

    @Test public void generateRules() throws Exception {
        a = MainScreenJobsTest.launch();
        a.generateCV.performClick();
        // With no clip picked, Generate shows a toast instead of a dialog.
        assertEquals("Сначала выберите свое анимационное видео.", ShadowToast.getTextOfLatestToast());

        File clip = TestClips.make(tmp, 6);
        // The extra arguments override the picked clip's duration in ms and its frame count.
        TestClips.pick(a, clip, "5000", "150");
        assertEquals(DURATION, generate());
        TestClips.pick(a, clip, "60000", "150");
        assertEquals(DURATION, generate());

        TestClips.pick(a, clip);
        // A region from 0.4 s to 5.8 s of the six-second clip is accepted, with the start stored
        // as 1 and the end as 4.8.
        a.videoTimeSelectorRSlider.setValues(0.4f, 5.8f);
        assertEquals("size", generate());
        assertEquals(1f, a.startLoopPosition, 0);
        assertEquals(4.8f, a.endLoopPosition, 1e-6);
        a.videoTimeSelectorRSlider.setValues(2f, 2.9f);
        a.generateCV.performClick();
        // A region of 0.9 s is rejected with a toast, and no dialog is shown.
        assertEquals("Длительность области анимации должна составлять минимум 1 секунду или больше.", ShadowToast.getTextOfLatestToast());

        a.videoTimeSelectorRSlider.setValues(2f, 4f);
        // Over six seconds, 54 frames give 9 per second and 420 frames give 70, and both are
        // rejected. 60 frames give 10, which is accepted as 10. 414 frames give 69, which is
        // accepted but stored as 60.
        TestClips.pick(a, clip, "6000", "54");
        assertEquals(FPS, generate());
        TestClips.pick(a, clip, "6000", "420");
        assertEquals(FPS, generate());
        TestClips.pick(a, clip, "6000", "60");
        assertEquals("size", generate());
        assertEquals(10, a.videoFrameRate);
        TestClips.pick(a, clip, "6000", "414");
        assertEquals("size", generate());
        assertEquals(60, a.videoFrameRate);

        assertEquals("Frame height and width field cannot be empty.", confirm("", "480"));
        // Each rejected size closes the flow, so generate() opens the size dialog again before the
        // next confirm.
        generate();
        assertEquals("Frame height and width field cannot be smaller than 100 pixel.", confirm("320", "99"));
        generate();
        assertEquals("Frame height and width field must be a whole number of pixels.", confirm("320", "12.5"));
        // No run here got past every check, so the archives directory was never created.
        assertFalse(new File(a.archivesDir).exists());
    }
}

/*
 * Runs ProcessingActivity on real clips made by the ffmpeg command-line tool, which must be on the
 * PATH. start() builds the activity with the extras MainActivity passes but stops before the
 * visible step. until() then pumps the main looper one task at a time, so a probe can watch
 * progress while the job runs. The tests cover a complete job and its zip layout, cancelling a
 * running or idle screen, ffmpeg and zip failures, and opening the output folder.
 */
package com.brinelor.luckybootanimator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.ProcessingActivity;

import ffmpeg.session.FFmpegSession;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.enums.CompressionMethod;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The processing screen as MainActivity.startProcessing starts it. */
@RunWith(RobolectricTestRunner.class)
public class ProcessingTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** A testsrc clip at 25 fps: 2 s made, then repeated without re-encoding (quick even for 60 s). */
    private String clip(int seconds, String size) throws Exception {
        // piece holds the 2 s seed clip; the output is named from the seconds and size, e.g. "6" +
        // "64x48" gives 664x48.mp4.
        File piece = tmp.newFile(), f = tmp.newFile(seconds + size + ".mp4");
        // Encodes 2 s of the lavfi testsrc pattern at 25 fps (50 frames) into mp4 with yuv420p
        // pixels.
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=" + size + ":rate=25", "-pix_fmt", "yuv420p", "-f", "mp4", piece.getPath());
        // -stream_loop adds that many extra passes over the seed: 6 s gives 6/2 - 1 = 2 extra, so
        // 3 copies make 6 s, and 60 s gives 29 extra.
        ffmpeg("-stream_loop", String.valueOf(seconds / 2 - 1), "-i", piece.getPath(), "-c", "copy", f.getPath());
        return f.getPath();
    }

    private static void ffmpeg(String... args) throws Exception {
        // -v error cuts output to errors, and -y lets ffmpeg overwrite the empty file tmp.newFile
        // already created.
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y"));
        command.addAll(List.of(args));
        // stderr is merged into stdout and fully read before waitFor, so a full output pipe cannot
        // stall the process.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        // Any nonzero exit code fails the test.
        assertEquals(0, p.waitFor());
    }

    /** Starts the screen with the extras MainActivity.startProcessing passes (320x480, 25 fps). */
    private static ProcessingActivity start(String path, float duration, float start, float end, String frames) {
        // Duration and loop bounds are floats, frame rate an int, and frame count and device size
        // strings, matching the types the screen reads.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProcessingActivity.class)
                .putExtra("videoPath", path).putExtra("videoDuration", duration)
                .putExtra("startLoopPosition", start).putExtra("endLoopPosition", end)
                .putExtra("videoFrameRate", 25).putExtra("totalFrameCount", frames)
                .putExtra("deviceWidth", "320").putExtra("deviceHeight", "480");
        // Not setup(): its visible() idles the main looper, which could run the whole job unseen.
        return Robolectric.buildActivity(ProcessingActivity.class, i).create().start().postCreate(null).resume().get();
    }

    /** Runs due main-looper tasks one by one (each then seen by probe) until c holds; 60 s at most. */
    private static void until(BooleanSupplier c, Runnable probe) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Deadline of 60 s from now, in nanoseconds.
        long end = System.nanoTime() + 60_000_000_000L;
        while (!c.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            // While the looper is idle the job is working in the background, so the loop sleeps 20
            // ms and lets it post more tasks.
            if (looper.isIdle()) {
                Thread.sleep(20);
            } else {
                // Exactly one task runs before probe, so the probe sees every intermediate status
                // and progress value.
                looper.runOneTask();
                probe.run();
            }
        }
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Idles the looper so the work the click posts is done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * 6 s clip with loop 1.5–4 s and 150 frames; the probe records progress while frames are
     * extracted, and each value must match the percent text, ending at 100.
     */
    @Test
    public void j8_extractsFramesSplitsByLoopRangeAndStoresZip() throws Exception {
        ProcessingActivity a = start(clip(6, "64x48"), 6f, 1.5f, 4f, "150");
        List<Integer> extracting = new ArrayList<>();
        until(() -> a.processingFinished, () -> {
            if (a.statusText.getText().toString().equals("Извлечение кадров...")) {
                extracting.add(a.progressBar.getProgress());
                assertEquals(a.progressBar.getProgress() + "%", a.progressText.getText().toString());
            }
        });
        assertFalse("no extraction progress shown", extracting.isEmpty());
        assertEquals(Integer.valueOf(100), extracting.get(extracting.size() - 1));
        assertEquals("Successfully generated archive at \"" + a.outputZipPath + "\"", a.statusText.getText().toString());
        assertEquals("Video Processed", a.getSupportActionBar().getTitle().toString());
        assertTrue(new File(a.outputZipPath).getName().matches("bootanimation_[-_0-9]+\\.zip"));

        // Top-level zip entries mapped to the file names under them; folder keys keep a trailing
        // slash and desc.txt does not.
        TreeMap<String, TreeSet<String>> parts = new TreeMap<>();
        try (ZipFile zip = new ZipFile(a.outputZipPath)) {
            for (FileHeader h : zip.getFileHeaders()) {
                // Every entry must be stored uncompressed.
                assertEquals(h.getFileName(), CompressionMethod.STORE, h.getCompressionMethod());
                String[] n = h.getFileName().split("/", 2);
                TreeSet<String> files = parts.computeIfAbsent(n[0] + (h.getFileName().contains("/") ? "/" : ""), k -> new TreeSet<>());
                // For a folder's own entry such as "part0/", n[1] is empty, so only files are
                // added.
                if (n.length > 1 && !n[1].isEmpty()) files.add(n[1]);
            }
            assertEquals("[desc.txt, part0/, part1/, part2/]", parts.keySet().toString());
            try (var in = zip.getInputStream(zip.getFileHeader("desc.txt"))) {
                // First line is width, height and fps from the extras; then part0 and part2 play
                // once and part1 has count 0, which in the boot-animation format repeats until
                // boot ends.
                assertEquals("320 480 25\nc 1 0 part0\nc 0 0 part1\nc 1 0 part2\n", new String(in.readAllBytes()));
            }
        }
        // Offset round(25 * 1.5) = 38 and loop length round(25 * 2.5) = 63 frames; by the zipper's
        // rule part0 takes the first 37 frames in name order, part1 the next 62, part2 the rest.
        assertEquals(List.of(37, 62, 51), List.of(parts.get("part0/").size(), parts.get("part1/").size(), parts.get("part2/").size()));
        // Names are zero-padded to three digits, so name order matches frame order: 001–037,
        // 038–099 and 100–150 add up to all 150 frames.
        assertEquals(List.of("001.jpg", "037.jpg", "038.jpg", "099.jpg", "100.jpg", "150.jpg"),
                List.of(parts.get("part0/").first(), parts.get("part0/").last(), parts.get("part1/").first(),
                        parts.get("part1/").last(), parts.get("part2/").first(), parts.get("part2/").last()));
    }

    @Test
    public void j9_cancelAsksThenCancelsSessionOrEndsScreen() throws Exception {
        // A running session (a 60 s clip): Cancel asks; Yes ends its process and the screen 1.5 s later.
        ProcessingActivity a = start(clip(60, "640x480"), 60f, 1f, 50f, "1500");
        // Waits until a session id exists and progress is above zero, so ffmpeg is really running
        // when Cancel is pressed.
        until(() -> a.sessionId != null && a.progressBar.getProgress() > 0, () -> { });
        assertEquals(View.VISIBLE, a.cancelButton.getVisibility());
        a.cancelButton.performClick();
        AlertDialog ask = latest();
        // Time of the Yes click; the screen must finish 1.5 s after it.
        long yesAt = SystemClock.uptimeMillis();
        click(ask, DialogInterface.BUTTON_POSITIVE);
        assertFalse(ask.isShowing());
        until(() -> a.processingFinished, () -> { });
        // sessionId is held as a string and parsed to look the session up in the static history
        // map.
        FFmpegSession session = (FFmpegSession) FFmpegKitConfig.sessionHistoryMap.get(Long.parseLong(a.sessionId));
        assertEquals(255, session.returnCode.value);
        assertEquals("Canceled", a.statusText.getText().toString());
        assertEquals(View.GONE, a.cancelButton.getVisibility());
        assertEquals(a.getString(R.string.canceled_convert_message), message(latest()));
        // Idles until 1400 ms after Yes, which is still short of finishing; the next 200 ms
        // reaches 1600 ms, past the 1.5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(yesAt + 1400 - SystemClock.uptimeMillis()));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(a.isFinishing());

        // No session yet: the up arrow asks, No keeps the screen, Yes ends it at once.
        ActivityController<ProcessingActivity> screen = Robolectric.buildActivity(ProcessingActivity.class).setup();
        ProcessingActivity idle = screen.get();
        Toolbar toolbar = idle.findViewById(R.id.toolbar_in_progress_page);
        // The toolbar's up arrow is an ImageButton child, so clicking each ImageButton presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        ask = latest();
        assertEquals("Do you want to cancel this process?", message(ask));
        click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(idle.isFinishing());
        // Back opens the same question, and Yes finishes the screen with no delay when nothing is
        // running.
        idle.onBackPressed();
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(idle.isFinishing());
        // once destroyed, the screen no longer takes the status broadcasts
        screen.destroy();
        // A "failed" broadcast that still changed the status text would show the receiver
        // outliving the activity.
        idle.sendBroadcast(new Intent("failed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("Failed", idle.statusText.getText().toString());
    }

    /**
     * Each failure path ends in its own texts and dialog: zipping fails after a desc.txt error,
     * and ffmpeg fails on a non-video file.
     */
    @Test
    public void j10_ffmpegAndZipFailuresShowTheirStates() throws Exception {
        // Zipping fails (Archives is a file, so the zip can't be written): DescFileMissingDialog, then Ok.
        // desc.txt can't be written either (its folder is gone): a toast tells so.
        File docs = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        assertTrue(new File(docs, "Archives").createNewFile());
        ProcessingActivity z = start(clip(6, "64x48"), 6f, 1f, 4f, "150");
        // Set right after start(), which does not idle the looper, so it is in place before the
        // job reads it.
        z.descriptionFilePath = new File(tmp.getRoot(), "gone/desc.txt").getPath();
        // Runs the job until an AlertDialog becomes the latest dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, () -> { });
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("desc.txt creation failed:\n"));
        AlertDialog missing = latest();
        assertTrue(message(missing).contains("\"" + z.descriptionFilePath + "\""));
        // The screen counts as finished only after the dialog's Ok.
        assertFalse(z.processingFinished);
        click(missing, DialogInterface.BUTTON_POSITIVE);
        assertFalse(missing.isShowing());
        assertTrue(z.processingFinished);
        assertEquals("Failed", z.progressText.getText().toString());
        assertEquals("Не удалось сгенерировать bootanimation.zip файл.", z.statusText.getText().toString());

        // FFmpeg fails on a file that is not a video: the failed state and its dialog.
        File bad = tmp.newFile("bad.mp4");
        Files.write(bad.toPath(), "not a video".getBytes());
        ProcessingActivity a = start(bad.getPath(), 6f, 1f, 4f, "150");
        until(() -> a.processingFinished, () -> { });
        assertEquals("Failed", a.statusText.getText().toString());
        assertEquals("Error", a.progressText.getText().toString());
        assertEquals("Не удалось обработать видео", a.getSupportActionBar().getTitle().toString());
        assertTrue(latest().isShowing());
        assertEquals(a.getString(R.string.failed_convert_error), message(latest()));
    }

    /**
     * After a job, the folder button opens the Archives folder that holds the zip, and back then
     * leaves without a dialog.
     */
    @Test
    public void j11_openFolderShowsArchivesWithTheZip_thenBackLeaves() throws Exception {
        ProcessingActivity a = start(clip(6, "64x48"), 6f, 1f, 4f, "150");
        until(() -> a.processingFinished, () -> { });
        a.openDirectoryButton.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The folder is opened through ACTION_VIEW with the resource/folder type and a path URI.
        assertEquals("resource/folder", open.getType());
        File folder = new File(open.getData().getPath());
        assertEquals("Archives", folder.getName());
        assertTrue(new File(folder, new File(a.outputZipPath).getName()).isFile());
        // Once the work has ended, back leaves without asking.
        int dialogs = ShadowDialog.getShownDialogs().size();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}

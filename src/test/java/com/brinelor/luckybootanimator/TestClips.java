/*
 * Makes real video clips with ffmpeg and hands them to MainActivity's video picker as a device
 * would: a media-store row with the file path, plus duration and frame-count metadata given to
 * Robolectric's retriever shadow. pick(a, clip) reads the metadata with ffprobe, then the
 * four-argument pick taps the card, answers the chooser and drains the main looper. Both tools
 * must be on the PATH.
 */
package com.brinelor.luckybootanimator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.brinelor.luckybootanimator.activities.MainActivity;

import java.io.File;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Real clips made with Debian's ffmpeg, registered as the device would: a media store row and its metadata. */
final class TestClips {
    /** A 64x48, 25 fps clip of the given length. */
    static File make(TemporaryFolder tmp, int seconds) throws Exception {
        File clip = tmp.newFile("clip" + seconds + ".mp4");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=64x48:rate=25", "-pix_fmt", "yuv420p", clip.getPath());
        return clip;
    }

    /** Picks the clip with the metadata ffprobe reads from it. */
    static IntentForResult pick(MainActivity a, File clip) throws Exception {
        // Stream lines print before format lines, so v[0] is the frame count and v[1] the duration
        // in seconds.
        String[] v = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=nb_frames:format=duration", "-of", "default=nw=1:nk=1", clip.getPath()).trim().split("\\s+");
        // Seconds become rounded milliseconds, so 5.000000 gives "5000".
        return pick(a, clip, String.valueOf(Math.round(Double.parseDouble(v[1]) * 1000)), v[0]);
    }

    /** Taps "select video" and answers the chooser with the clip's row; null metadata registers none. */
    static IntentForResult pick(MainActivity a, File clip, String durationMs, String frames) {
        // The authority "media" matches the content URI returned below, and the new provider's
        // query answers with this clip's path.
        Robolectric.setupContentProvider(MediaRow.class, "media").path = clip.getPath();
        if (durationMs != null) {
            ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
            ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, frames);
        }
        a.selectVideoCV.performClick();
        IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/1")));
        // Clearing the queue keeps later checks from seeing this chooser, and idling runs the work
        // the activity posted.
        shadowOf(a).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idle();
        return chooser;
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read before waitFor so a full pipe cannot stall the child, and stderr is
        // merged in so a failure carries its message.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException(out);
        return out;
    }

    /** The media store's row for the picked video: its file path. */
    public static class MediaRow extends ContentProvider {
        String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns one row with the path, whatever the URI or selection.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.VideoColumns.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return "video/mp4"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}

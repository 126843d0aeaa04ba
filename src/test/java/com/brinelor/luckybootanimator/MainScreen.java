/*
 * Drives MainActivity through a full Robolectric lifecycle with native graphics, then dumps what a
 * user would see. The same recursive walk prints text first from the activity window and then from
 * the newest dialog, but only while that dialog is still showing. Finally the activity's decor
 * view is drawn into an ARGB bitmap and saved as a PNG.
 */
package com.brinelor.luckybootanimator;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.brinelor.luckybootanimator.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric, the Android host, creates MyApplication and the lifecycle provider of the
 * manifest, then launches MainActivity; the visible texts are printed and the screen is written to
 * target/main-screen.png. Run it with the README's start command (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreen {
    @Test
    public void start() throws Exception {
        // Starts the process lifecycle initializer by hand under the given authority before the
        // activity is built, as the manifest provider would at process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.brinelor.bootanimator.lifecycle-process");
        // setup() runs create, start, postCreate, resume and visible, so the window is attached
        // and laid out before it is read and drawn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== Main screen ==");
        print(activity.getWindow().getDecorView());
        // getLatestDialog returns null when no dialog was ever shown, and the isShowing check
        // skips one that was already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog ==");
            print(dialog.getWindow().getDecorView());
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it depends on setup() having
        // measured and laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist for the stream to open.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE, so a whole hidden
        // subtree is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels print, while empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}

/*
 * Deletes earlier output in a fixed order: the part0, part1 and part2 files, then the descFile
 * entries, then the temp directory entries. Before each deletion it posts a percentage to a
 * progress dialog on the main looper. One counter runs across all five arrays, so the percentage
 * climbs once from the first file to 100 at the last, and the updater that receives 100 closes the
 * dialog. When done it posts a deleted_all_files broadcast.
 */
package app.ui.handlers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.brinelor.luckybootanimator.activities.MainActivity;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public final class DeleteGeneratedFilesTask implements Runnable {
    public final MainActivity activity;

    public final File[] part0arrDelete;
    public final File[] part1arrDelete;

    public final File[] part2arrDelete;
    public final File[] descFile;
    public final ProgressDialog dialog;
    public final File[] tempdDirArrDelete;

    /**
     * The fifth and seventh arguments become descFile and tempdDirArrDelete; none of the arrays
     * may be null, since their lengths are read.
     */
    public DeleteGeneratedFilesTask(final MainActivity activity, final File[] part0, final File[] part1, final File[] part2, final File[] file, final ProgressDialog dialog, final File[] fileArray) {
        this.activity = activity;
        this.part0arrDelete = part0;
        this.part1arrDelete = part1;
        this.part2arrDelete = part2;
        this.descFile = file;
        this.dialog = dialog;
        this.tempdDirArrDelete = fileArray;
    }

    @Override
    public final void run() {
        final Context context = this.activity;
        final File[] part0arrDelete = this.part0arrDelete;
        final File[] part1arrDelete = this.part1arrDelete;
        final File[] part2arrDelete = this.part2arrDelete;
        final File[] descFile = this.descFile;
        final ProgressDialog dialog = this.dialog;
        final File[] tempdDirArrDelete = this.tempdDirArrDelete;



        // The total counts every array, the temp files too. Example: 40 + 40 + 16 + 1 + 3 = 100,
        // so each file adds 1%.
        final int amountTotalToDelete = (part0arrDelete.length + part1arrDelete.length + part2arrDelete.length) + descFile.length + tempdDirArrDelete.length;

        int imageDeleted;


        // When every array is empty no loop runs, so nothing is ever divided by a zero total.
        if (part0arrDelete.length > 0) {
            imageDeleted = 0;
            for (final File file : part0arrDelete) {
                imageDeleted++;
                // Posted before forceDelete, so the shown value counts the file being deleted.
                // Example: with 100 in total, the 40th file shows 40%.
                final float imageDone = (imageDeleted * 100f) / amountTotalToDelete;
                try {
                    new Handler(Looper.getMainLooper()).post(new FrameDeleteProgressUpdater(dialog, Math.round(imageDone)));
                    // forceDelete removes directories with their contents. A failure is printed
                    // and the loop moves on, with the file already counted.
                    FileUtils.forceDelete(file);
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Gives imageDeleted a value on this path too, since it is declared without one and
            // the later loops increment it.
            imageDeleted = 0;
        }

        if (part1arrDelete.length > 0) {
            for (final File file : part1arrDelete) {
                // Continues the shared count, so after 40 part0 files the first part1 file shows
                // 41%.
                imageDeleted++;
                final float imageDone = (imageDeleted * 100f) / amountTotalToDelete;
                try {
                    // Uses BootFrameDeleteProgressUpdater, whose run behaves like
                    // FrameDeleteProgressUpdater's.
                    new Handler(Looper.getMainLooper()).post(new BootFrameDeleteProgressUpdater(dialog, Math.round(imageDone)));
                    FileUtils.forceDelete(file);
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (part2arrDelete.length > 0) {
            for (final File file : part2arrDelete) {
                imageDeleted++;
                final float imageDone = (imageDeleted * 100f) / amountTotalToDelete;
                try {
                    new Handler(Looper.getMainLooper()).post(new FrameDeleteProgressUpdater(dialog, Math.round(imageDone)));
                    FileUtils.forceDelete(file);
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (descFile.length > 0) {
            for (final File file : descFile) {
                imageDeleted++;
                final float imageDone = (imageDeleted * 100f) / amountTotalToDelete;
                try {
                    new Handler(Looper.getMainLooper()).post(new FrameDeleteProgressUpdater(dialog, Math.round(imageDone)));
                    FileUtils.forceDelete(file);
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (tempdDirArrDelete.length > 0) {
            for (final File file : tempdDirArrDelete) {
                imageDeleted++;
                final float imageDone = (imageDeleted * 100f) / amountTotalToDelete;
                try {
                    // If this array holds the last file overall, its 100 dismisses the dialog
                    // through TempFrameDeleteProgressUpdater.
                    new Handler(Looper.getMainLooper()).post(new TempFrameDeleteProgressUpdater(dialog, Math.round(imageDone)));
                    FileUtils.forceDelete(file);
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Sent even when some deletions failed. It is posted to the main thread, so it goes out
        // only after the confirm click has registered the receiver that waits for it.
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(new Intent("deleted_all_files")));
    }
}

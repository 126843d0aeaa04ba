/*
 * Turns extracted frames into a boot animation archive. It sorts the files in tempFramesDir by
 * name, moves them into the part0, part1 and part2 folders, and writes desc.txt if it is missing.
 * It then zips the three folders and desc.txt into outputZipPath without compression. Progress and
 * each finished stage reach the activity through broadcasts, while a zip failure posts
 * DescFileMissingDialog to the main looper. With no frames, nothing is moved or zipped and an
 * error alert is shown.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.ProcessingActivity;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionMethod;

import org.apache.commons.io.comparator.NameFileComparator;

import utils.AlertUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

public final class BootAnimationZipper implements Runnable {
    public final ProcessingActivity activity;

    public final int part0Current;
    public final int part1Current;

    public BootAnimationZipper(final ProcessingActivity activity, final int part0Current, final int part1Current) {
        this.activity = activity;
        this.part0Current = part0Current;
        this.part1Current = part1Current;
    }

    @Override
    public final void run() {
        final ProcessingActivity activity = this.activity;
        final int part0Current = this.part0Current;
        final int part1Current = this.part1Current;

        // Move the frames from tempFramesDir into the part0, part1 and part2 directories.
        final File[] framesList = activity.tempFramesDir.listFiles();
        if (framesList.length > 0) {

            // Name order decides which part each frame lands in, since the split below goes by
            // position.
            Arrays.sort(framesList, NameFileComparator.NAME_COMPARATOR);

            int index = 0;
            int count = 0;

            for (final File file : framesList) {
                index = index + 1;
                // Example: with 10 frames the broadcasts carry 10, 20 and so on up to 100, sent as
                // strings.
                final float imageDone = (index * 100f) / framesList.length;
                Intent intentToMoveFilesProgress = new Intent("moving_files_progress");
                intentToMoveFilesProgress.putExtra("total_progress_of_moving_files", String.valueOf(Math.round(imageDone)));
                activity.sendBroadcast(intentToMoveFilesProgress);

                File destination;

                // index is 1-based, so part0 takes the first part0Current - 1 frames, part1 the
                // next part1Current - 1, and part2 the rest. Example: 10 frames with part0Current
                // 4 and part1Current 3 put frames 1-3 in part0, 4-5 in part1 and 6-10 in part2.
                if (index < part0Current) {
                    // Paths are built by plain concatenation, so tempPart0Dir, tempPart1Dir and
                    // tempPart2Dir must end with a separator.
                    destination = new File(activity.tempPart0Dir + file.getName());
                } else {
                    count++;
                    if (count < part1Current) {
                        destination = new File(activity.tempPart1Dir + file.getName());
                    } else {
                        destination = new File(activity.tempPart2Dir + file.getName());
                    }
                }

                file.renameTo(destination);
            }

            // The first line holds width, height and frame rate separated by spaces; the next
            // three lines name part0, part1 and part2 in that order.
            final String data = activity.deviceWidth + " " + activity.deviceHeight + " " + activity.videoFrameRate + "\nc 1 0 part0\nc 0 0 part1\nc 1 0 part2\n";
            final File descriptionFile = new File(activity.descriptionFilePath);
            // An existing desc.txt is kept as it is and not rewritten.
            if (!descriptionFile.exists()) {
                try {
                    descriptionFile.createNewFile();
                    try (FileWriter writer = new FileWriter(activity.descriptionFilePath)) {
                        writer.write(data);
                    }
                    System.out.println("Successfully wrote to the file.");
                } catch (Exception e) {
                    e.printStackTrace();
                    // This runs on a worker thread, so the toast is shown from the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(activity, "desc.txt creation failed:\n" + e.getMessage(), Toast.LENGTH_SHORT).show());
                }
            }
            // Sent whether or not writing desc.txt succeeded.
            activity.sendBroadcast(new Intent("successfully_moved_files"));


            final String tempFolderPath = activity.tempDir;
            final String targetZipFilePath = activity.outputZipPath;
            final ZipParameters zip_paramaters = new ZipParameters();
            // STORE adds entries without compression.
            zip_paramaters.setCompressionMethod(CompressionMethod.STORE);
            final ZipFile zipFile = new ZipFile(targetZipFilePath);


            try {
                // The archive takes desc.txt from tempDir, not from descriptionFilePath. Both must
                // name the same file for the text written above to be included.
                zipFile.addFolder(new File(tempFolderPath + "part0/"), zip_paramaters);
                zipFile.addFolder(new File(tempFolderPath + "part1/"), zip_paramaters);
                zipFile.addFolder(new File(tempFolderPath + "part2/"), zip_paramaters);
                zipFile.addFile(new File(tempFolderPath + "desc.txt"), zip_paramaters);
                // Reached only if all four additions succeed; any exception skips it and shows the
                // dialog instead.
                activity.sendBroadcast(new Intent("zipping_complete_broadcast"));
            } catch (final Exception exp_1) {
                exp_1.printStackTrace();
                new Handler(Looper.getMainLooper()).post(new DescFileMissingDialog(activity));
            }
        } else {
            AlertUtils.showAlert(activity, "Error", "Failed to generate bootanimation.zip. Something got wrong.", "Ok", activity.getDrawable(R.drawable.ic_error_outline));
        }

    }

}

/*
 * Runs when the frame-size dialog is confirmed. It stores the typed width and height on
 * MainActivity and answers empty, non-numeric or under-100-pixel values with an alert and an early
 * return. Valid input makes sure the work folders exist, then either deletes leftover frames on a
 * background thread behind a progress dialog or goes straight to the ad dialog or to processing.
 * After validation passes, it always registers a DeleteCompleteReceiver, which makes the same
 * ad-or-processing choice once "deleted_all_files" arrives.
 */
package app.ui.handlers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.EditText;

import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.MainActivity;

import java.io.File;

import utils.AlertUtils;

public final class FrameSizeConfirmListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    /**
     * Both fields are created by ShowSizeDialogListener, and their text is read only when the
     * button is pressed.
     */
    public final EditText widthField;
    public final EditText heightField;

    public FrameSizeConfirmListener(
            MainActivity activity,
            EditText widthField,
            EditText heightField) {
        this.activity = activity;
        this.widthField = widthField;
        this.heightField = heightField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        EditText widthFieldd = this.widthField;
        EditText heightFieldd = this.heightField;


        // The raw text is written to the activity before any check, so the activity keeps it even
        // when the checks below reject it.
        activity.deviceWidth = widthFieldd.getText().toString();
        activity.deviceHeight = heightFieldd.getText().toString();

        // This test comes first because parseInt would also throw on empty text, and the user
        // would then get the less specific whole-number alert.
        if (activity.deviceWidth.isEmpty() || activity.deviceHeight.isEmpty()) {
            AlertUtils.showAlert(activity, "Notice", "Frame height and width field cannot be empty.", "Ok",
                    activity.getDrawable(R.drawable.ic_info_24));
            return;
        }

        try {
            // Both sides must be at least 100; for example, 1080 by 99 is refused. Because of
            // short-circuiting, the height is not parsed at all when the width is already too
            // small. A digit string beyond Integer.MAX_VALUE overflows parseInt and lands in the
            // catch below.
            if (Integer.parseInt(activity.deviceWidth) < 100 || Integer.parseInt(activity.deviceHeight) < 100) {
                AlertUtils.showAlert(activity, "Notice", "Frame height and width field cannot be smaller than 100 pixel.",
                        "Ok", activity.getDrawable(R.drawable.ic_info_24));
                return;
            }
        } catch (NumberFormatException e) {
            AlertUtils.showAlert(activity, "Notice", "Frame height and width field must be a whole number of pixels.",
                    "Ok", activity.getDrawable(R.drawable.ic_info_24));
            return;
        }

        File archivesFile = new File(activity.archivesDir);
        File tempFramesFile = new File(activity.tempFramesDir);

        File tempFramesFile2= new File(activity.tempLbaDir);

        File tempFramesFile3 = new File(activity.tempPart0Dir);
        File tempFramesFile4 = new File(activity.tempPart1Dir);
        File tempFramesFile5 = new File(activity.tempPart2Dir);

        // The archive folder, the frames folder and the three part folders are created here, with
        // any missing parents, before they are listed below.
        if (!archivesFile.exists()) {
            archivesFile.mkdirs();
        }

        if (!tempFramesFile.exists()) {
            tempFramesFile.mkdirs();
        }

        if (!tempFramesFile3.exists()) {
            tempFramesFile3.mkdirs();
        }

        if (!tempFramesFile4.exists()) {
            tempFramesFile4.mkdirs();
        }

        if (!tempFramesFile5.exists()) {
            tempFramesFile5.mkdirs();
        }

        File[] framesFiles = tempFramesFile.listFiles();

        File[] framesFiles2 = tempFramesFile2.listFiles();

        File[] framesFiles3 = tempFramesFile3.listFiles();
        File[] framesFiles4 = tempFramesFile4.listFiles();
        File[] framesFiles5 = tempFramesFile5.listFiles();

        // Any file in any of the five folders routes the flow through deletion first; the ad or
        // processing step then waits for the broadcast handled by the receiver registered below.
        if (framesFiles.length > 0 || framesFiles2.length > 0 || framesFiles3.length > 0
                || framesFiles4.length > 0 || framesFiles5.length > 0) {

            // The dialog is not cancelable, so back presses cannot close it while deletion runs;
            // it is passed to the task with the listings.
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Deleting previously generated frames 0%");
            progressDialog.show();

            // The arguments do not follow the listing order: frames, part0, part1, part2, then the
            // dialog, and the tempLbaDir listing last.
            new Thread(new DeleteGeneratedFilesTask(activity, framesFiles, framesFiles3,
                    framesFiles4, framesFiles5, progressDialog, framesFiles2))
                    .start();

        } else if (activity.rewardedAd != null) {
            activity.showWatchAdDialog();
        } else {
            activity.startProcessing();
        }

        // A new receiver is registered on every confirmation, even on the branches that already
        // continued without deleting anything.
        DeleteCompleteReceiver receiver = new DeleteCompleteReceiver(activity);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("deleted_all_files");

        // From Android 13 on it takes only this app's broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, intentFilter);
        }
    }
}

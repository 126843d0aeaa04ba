/*
 * Opens a chooser for an ACTION_PICK limited to video types; the chosen item comes back to
 * MainActivity's onActivityResult with request code 111.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.brinelor.luckybootanimator.activities.MainActivity;

public final class VideoPickClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public VideoPickClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        // Wrapping the pick intent in a chooser lets the user choose which app handles it, under
        // the title Select Video.
        activity.startActivityForResult(Intent.createChooser(intent, "Select Video"), 111);
    }
}

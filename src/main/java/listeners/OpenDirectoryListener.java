/*
 * Click handler for the processing screen: it parses the activity's archivesDir string into a URI
 * and asks the system, through an ACTION_VIEW intent with the "resource/folder" type, to open that
 * directory.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brinelor.luckybootanimator.activities.ProcessingActivity;

/**
 * Opens the Archives/ folder that holds the generated zip.
 */
public final class OpenDirectoryListener implements View.OnClickListener {
    public final ProcessingActivity activity;

    public OpenDirectoryListener(ProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(activity.archivesDir), "resource/folder");
        activity.startActivity(intent);
    }
}

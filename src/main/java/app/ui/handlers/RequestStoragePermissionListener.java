/*
 * Click handler that asks for storage or media read permissions for MainActivity, picking the set
 * by platform level.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.brinelor.luckybootanimator.activities.MainActivity;

public final class RequestStoragePermissionListener
        implements DialogInterface.OnClickListener {
    public RequestStoragePermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int which) {
        MainActivity mainActivity = this.activity;
        // API 33 (TIRAMISU) and above gets the image and video read permissions, while lower
        // levels get legacy read and write storage. Both requests use code 222, which the
        // activity's permission result callback receives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}, 222);
        } else {
            ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 222);
        }
    }
}

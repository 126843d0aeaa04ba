package utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's one message dialog: a title, a message, an icon and a single button that closes it.
 */
public final class AlertUtils {
    private AlertUtils() {
    }

    public static void showAlert(Context context, String title, String message, String buttonText, Drawable icon) {
        // Needs an activity context to show. The single button only dismisses, so callers get no
        // click callback.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss())
                .show();
    }
}

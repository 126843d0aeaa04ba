// Stand-in for the app store library's update manager. There is no store here: it answers "no update
// available" (availability 1) unless a test has called setAvailableUpdate. The immediate update flow
// it starts is the store's page of this app.
package appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import m7.a_2;
import m7.b_2;
import m7.c_2;
import tasks.PendingTask;

public final class UpdateManager implements b_2 {
    public static final int UPDATE_REQUEST_CODE = 1;

    private static int updateAvailability = 1;
    private static boolean immediateUpdateAllowed = false;

    public final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    // For tests only: what the store answers from now on (availability 1 no update, 2 update available).
    public static void setAvailableUpdate(int availability, boolean immediateAllowed) {
        updateAvailability = availability;
        immediateUpdateAllowed = immediateAllowed;
    }

    public final PendingTask requestUpdateInfo() {
        PendingIntent immediateUpdateFlow = null;
        if (immediateUpdateAllowed) {
            Intent storePage = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName()));
            immediateUpdateFlow = PendingIntent.getActivity(context, 0, storePage, PendingIntent.FLAG_IMMUTABLE);
        }
        return new PendingTask(new a_2(updateAvailability, immediateUpdateFlow));
    }

    @Override
    public final void b(a_2 updateInfo, Activity activity) throws IntentSender.SendIntentException {
        PendingIntent flow = (PendingIntent) updateInfo.a(c_2.c());
        activity.startIntentSenderForResult(flow.getIntentSender(), UPDATE_REQUEST_CODE, null, 0, 0, 0);
    }
}

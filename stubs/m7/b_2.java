// Stand-in for the app store library's update manager interface: b(info, activity) starts the
// immediate update flow of an update info over the activity.
package m7;

import android.app.Activity;
import android.content.IntentSender;

public interface b_2 {
    void b(a_2 updateInfo, Activity activity) throws IntentSender.SendIntentException;
}

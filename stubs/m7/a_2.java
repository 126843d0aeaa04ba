// Stand-in for the app store library's update info: a is the update availability (1 no update,
// 2 update available); a(options) gives the flow that installs the update, or null when the store
// does not allow that kind of update.
package m7;

import android.app.PendingIntent;

public final class a_2 {
    public final int a;
    public final PendingIntent immediateUpdateFlow;

    public a_2(int availability, PendingIntent immediateUpdateFlow) {
        this.a = availability;
        this.immediateUpdateFlow = immediateUpdateFlow;
    }

    public final Object a(c_2 options) {
        return immediateUpdateFlow;
    }
}

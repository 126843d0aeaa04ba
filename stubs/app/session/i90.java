// Stand-in for the ads SDK's logger: writes a warning with the exception to the log.
package app.session;

import android.os.RemoteException;
import android.util.Log;

public final class i90 {
    public static void h(String message, RemoteException e) {
        Log.w("Ads", message, e);
    }
}

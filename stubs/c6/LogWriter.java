// Stand-in for the analytics service's warning log: each call writes one line to the Android log.
package c6;

import android.util.Log;

public final class LogWriter {
    private static final String TAG = "ServiceLog";

    public void a(String message) {
        Log.w(TAG, message);
    }

    public void b(Object arg, String message) {
        Log.w(TAG, message + ": " + arg);
    }

    public void c(Object arg1, Object arg2, String message) {
        Log.w(TAG, message + ": " + arg1 + ", " + arg2);
    }
}

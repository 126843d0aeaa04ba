// Stand-in for the ads SDK's initializer: offline there is nothing to set up, so it reports
// completion to the listener at once.
package initializer;

import android.content.Context;

import r4.b_2;

public final class Initializer {
    public static void initialize(Context context, b_2 listener) {
        listener.a();
    }
}

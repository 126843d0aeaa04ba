// Stand-in for the ads SDK's initializer: offline there is nothing to set up, so it reports
// completion to the listener at once.
package initializer;

import android.content.Context;

import ads.OnInitializationCompleteListener;

public final class Initializer {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}

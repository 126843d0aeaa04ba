// Stand-in for the app store library's context module: holds the context the update manager uses.
package appupdate;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}

// Stand-in for the player library's video renderer: its context, event handler and listener.
package app.session;

import android.content.Context;
import android.os.Handler;

public final class rt2 implements td2 {
    public final Context context;
    public final Handler handler;
    public final wj2 listener;

    public rt2(Context context, Handler handler, wj2 listener) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }
}

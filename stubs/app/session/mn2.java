// Stand-in for the player library's audio renderer: its context, event handler, listener and sink.
package app.session;

import android.content.Context;
import android.os.Handler;

public final class mn2 implements td2 {
    public final Context context;
    public final Handler handler;
    public final wj2 listener;
    public final jn2 sink;

    public mn2(Context context, Handler handler, wj2 listener, jn2 sink) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
        this.sink = sink;
    }
}

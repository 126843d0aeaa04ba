// Stand-in for the player library's renderer host: the context renderers are made in (v).
package app.session;

import android.content.Context;

public final class kd0 {
    public final Context v;

    public kd0(Context v) {
        this.v = v;
    }
}

// Stand-in for the session library's handle on the process lifecycle, which the session component
// passes to factories that do not use it.
package androidx.lifecycle;

import app.session.LifecycleSource;

public final class m0_2 {
    public static final LifecycleSource C = new LifecycleSource();
}

// Stand-in for the analytics service: its host (t), its components, the count of components made
// (K) and initialised (J), whether start-up has finished (F), the stored app infos by app id and
// the conditional user properties that are set.
package c6;

import java.util.ArrayList;
import java.util.HashMap;

public final class o6_2 {
    public l3_2 t;
    public f3_2 D;
    public k_2 v;
    public t5_2 B;
    public b_2 y;
    public v2_2 A;
    public h6_2 x;
    public x2_2 w;
    public int J;
    public int K;
    public boolean F;
    public final HashMap<String, y6_2> appInfos = new HashMap<>();
    public final ArrayList<c_2> properties = new ArrayList<>();
    private final Scheduler scheduler = new Scheduler();
    private final f_2 settings = new f_2();
    private final q5.c_2 clock = new q5.c_2();

    /** Throws when the component was never initialised. */
    public static void H(k_2 component) {
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /** Nothing to do: the stand-in needs no preparing before a task. */
    public void a() {
    }

    public Scheduler y() {
        return scheduler;
    }

    public f_2 J() {
        return settings;
    }

    public ServiceLog t() {
        return t.t();
    }

    public q5.c_2 z() {
        return clock;
    }

    /** Nothing to do: the stand-in has no queued uploads to run after start-up. */
    public void C() {
    }

    /** The stored app info for the app id, or null. */
    public y6_2 u(String appId) {
        return appInfos.get(appId);
    }

    /** Clears the property (its value is unset). */
    public void i(c_2 property, y6_2 appInfo) {
        properties.remove(property);
    }

    /** Sets the property. */
    public void l(c_2 property, y6_2 appInfo) {
        properties.add(property);
    }
}

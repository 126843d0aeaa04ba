// Stand-in for the session library's provider of analytics events, whose product nothing reads: get()
// builds a plain object; the dependencies it is given are not used.
package b5;

import app.session.InstanceSource;

public final class AnalyticsEventsFactory implements InstanceSource {
    public AnalyticsEventsFactory(Object a0, Object a1, Object a2, Object a3) {
    }

    @Override
    public Object get() {
        return new Object();
    }
}

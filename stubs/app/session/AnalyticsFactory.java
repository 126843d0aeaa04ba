// Stand-in for the session library's provider of Analytics (a dependency-injection factory): get()
// builds a new plain Analytics; the dependencies it is given are not used.
package app.session;

public final class AnalyticsFactory implements InstanceSource {
    public AnalyticsFactory(Object a0, Object a1) {
    }

    @Override
    public Object get() {
        return new Analytics();
    }
}

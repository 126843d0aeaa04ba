// Stand-in for the session library's provider of AppClock (a dependency-injection factory): get()
// builds a new plain AppClock; the dependencies it is given are not used.
package app.session;

public final class AppClockFactory implements InstanceSource {
    public AppClockFactory(Object a0, Object a1, Object a2) {
    }

    @Override
    public Object get() {
        return new AppClock();
    }
}

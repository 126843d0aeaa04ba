// Stand-in for one of the session library's providers (a dependency-injection factory) whose product
// nothing reads: get() builds a plain object; the dependencies it is given are not used.
package app.session;

public final class SettingsSourceFactory implements InstanceSource {
    public SettingsSourceFactory(Object a0, Object a1, Object a2) {
    }

    public SettingsSourceFactory(Object a0, Object a1) {
    }

    @Override
    public Object get() {
        return new Object();
    }
}

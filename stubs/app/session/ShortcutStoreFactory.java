// Stand-in for the session library's provider of ShortcutStore (a dependency-injection factory): get()
// builds a new plain ShortcutStore; the dependencies it is given are not used.
package app.session;

public final class ShortcutStoreFactory implements InstanceSource {
    public ShortcutStoreFactory(Object a0, Object a1) {
    }

    @Override
    public Object get() {
        return new ShortcutStore();
    }
}

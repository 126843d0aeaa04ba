// Stand-in for the session library's provider of SyncManager (a dependency-injection factory): get()
// builds a new plain SyncManager; the dependencies it is given are not used.
package app.session;

public final class SyncManagerFactory implements InstanceSource {
    public SyncManagerFactory(Object a0, Object a1, Object a2, Object a3, Object a4) {
    }

    @Override
    public Object get() {
        return new SyncManager();
    }
}

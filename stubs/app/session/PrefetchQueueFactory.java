// Stand-in for the session library's provider of PrefetchQueue (a dependency-injection factory): get()
// builds a new plain PrefetchQueue; the dependencies it is given are not used.
package app.session;

public final class PrefetchQueueFactory implements InstanceSource {
    public PrefetchQueueFactory(Object a0, Object a1) {
    }

    @Override
    public Object get() {
        return new PrefetchQueue();
    }
}

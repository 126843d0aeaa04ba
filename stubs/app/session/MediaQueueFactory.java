// Stand-in for the session library's provider of MediaQueue (a dependency-injection factory): get()
// builds a new plain MediaQueue; the dependencies it is given are not used.
package app.session;

public final class MediaQueueFactory implements InstanceSource {
    public MediaQueueFactory(Object a0, Object a1) {
    }

    @Override
    public Object get() {
        return new MediaQueue();
    }
}

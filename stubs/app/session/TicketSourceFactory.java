// Stand-in for the session library's provider of TicketSource (a dependency-injection factory): get()
// builds a new plain TicketSource; the dependencies it is given are not used.
package app.session;

public final class TicketSourceFactory implements InstanceSource {
    public TicketSourceFactory(Object a0) {
    }

    @Override
    public Object get() {
        return new TicketSource();
    }
}

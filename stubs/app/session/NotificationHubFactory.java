// Stand-in for the session library's provider of NotificationHub (a dependency-injection factory):
// get() builds a new plain NotificationHub; the dependencies it is given are not used.
package app.session;

public final class NotificationHubFactory implements InstanceSource {
    public NotificationHubFactory(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, Object a14, Object a15, Object a16) {
    }

    @Override
    public Object get() {
        return new NotificationHub();
    }
}

// Stand-in for the session library's provider of the local store: get() builds a new plain LocalStore;
// the dependencies it is given are not used.
package b5;

import app.session.InstanceSource;
import app.session.LocalStore;

public final class LocalStoreFactory implements InstanceSource {
    public LocalStoreFactory(Object a0, Object a1) {
    }

    @Override
    public Object get() {
        return new LocalStore();
    }
}

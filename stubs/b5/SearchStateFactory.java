// Stand-in for the session library's provider of the search state: get() builds a new plain
// SearchState; the dependencies it is given are not used.
package b5;

import app.session.InstanceSource;
import app.session.SearchState;

public final class SearchStateFactory implements InstanceSource {
    public SearchStateFactory(Object a0, Object a1) {
    }

    @Override
    public Object get() {
        return new SearchState();
    }
}

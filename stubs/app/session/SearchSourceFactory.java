// Stand-in for one of the session library's providers (a dependency-injection factory) whose product
// nothing reads: get() builds a plain object; the dependencies it is given are not used.
package app.session;

public final class SearchSourceFactory implements InstanceSource {
    public SearchSourceFactory(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
    }

    @Override
    public Object get() {
        return new Object();
    }
}

// Stand-in for the session library's provider of ContentRepository (a dependency-injection factory):
// get() builds a new plain ContentRepository; the dependencies it is given are not used.
package app.session;

public final class ContentRepositoryFactory implements InstanceSource {
    public ContentRepositoryFactory(Object a0, Object a1, Object a2, Object a3, Object a4) {
    }

    @Override
    public Object get() {
        return new ContentRepository();
    }
}

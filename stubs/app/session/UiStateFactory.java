// Stand-in for the session library's provider of UiState (a dependency-injection factory): get()
// builds a new plain UiState; the dependencies it is given are not used.
package app.session;

public final class UiStateFactory implements InstanceSource {
    public UiStateFactory(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10) {
    }

    @Override
    public Object get() {
        return new UiState();
    }
}

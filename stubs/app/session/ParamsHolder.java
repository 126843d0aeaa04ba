// Stand-in for the session library's holder of the session's parameters.
package app.session;

public final class ParamsHolder {
    public final SessionParams params;

    public ParamsHolder(SessionParams params) {
        this.params = params;
    }
}

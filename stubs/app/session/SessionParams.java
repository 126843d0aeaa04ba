// Stand-in for the session library's session parameters: the model, the environment and the
// session id the component reads.
package app.session;

public final class SessionParams {
    public final Object model;
    public final Object environment;
    public final Object sessionId;

    public SessionParams(Object model, Object environment, Object sessionId) {
        this.model = model;
        this.environment = environment;
        this.sessionId = sessionId;
    }

    public SessionMetadata metadata() {
        return new SessionMetadata();
    }
}

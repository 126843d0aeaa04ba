// Stand-in for the session library's media configuration; the values it is built from are not
// used.
package app.session;

public final class MediaConfig {
    public MediaConfig(SessionEnvironment environment, String sessionId, KeyCache keyCache, SessionMetadata metadata,
            String version) {
    }
}

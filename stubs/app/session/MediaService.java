// Stand-in for the session library's media service; the parts it is built from are not used.
package app.session;

public final class MediaService {
    public MediaService(SessionModel model, SessionEnvironment environment, PaymentGate gate, PrefetchQueue queue,
            DataLayer dataLayer, MediaConfig config, DefaultSettings defaults, MediaListeners listeners) {
    }
}

// Stand-in for the session library's media listener set.
package app.session;

public final class MediaListeners {
    public final ValueSet listeners;

    public MediaListeners(ValueSet listeners) {
        this.listeners = listeners;
    }
}

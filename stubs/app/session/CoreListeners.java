// Stand-in for the session library's core listener set.
package app.session;

public final class CoreListeners {
    public final ValueSet listeners;

    public CoreListeners(ValueSet listeners) {
        this.listeners = listeners;
    }
}

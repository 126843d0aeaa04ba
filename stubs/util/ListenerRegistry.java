// Stand-in for the player library's listener set: only its event interface, whose verify(listener)
// delivers the event to one listener, is used.
package util;

public final class ListenerRegistry {

    public interface Event {
        void verify(Object listener);
    }
}

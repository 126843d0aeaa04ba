// Stand-in for the player library's listener set: only its event interface (a_2), whose b(listener)
// delivers the event to one listener, is used.
package j4;

public final class p_2 {

    public interface a_2 {
        void b(Object listener);
    }
}

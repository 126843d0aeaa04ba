// Stand-in for the player library's loadable; only its parser type (a_2) is named.
package i4;

public final class f0_2 {

    public interface a_2<T> {
    }
}

// Stand-in for the player library's media source event listener; only its event dispatcher type
// (a_2) is named.
package l3;

public interface d0_2 {

    final class a_2 {
    }
}

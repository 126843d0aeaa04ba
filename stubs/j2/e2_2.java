// Stand-in for the player library's player interface: only its listener (c_2) is used, with the
// one callback J().
package j2;

public interface e2_2 {

    interface c_2 {
        void J();
    }
}

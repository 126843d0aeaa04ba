// Stand-in for the player library's load error handling policy; only its error-info type (c_2) is
// named.
package i4;

public interface c0_2 {

    final class c_2 {
    }
}

// Stand-in for a library proxy helper: a(source) wraps the source in a proxy.
package s7;

public final class q_2 {

    public static o a(r_2 source) {
        return new o(source);
    }
}

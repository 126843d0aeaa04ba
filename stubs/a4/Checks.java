// Stand-in for the session library's precondition helper: notNull(x) throws NullPointerException
// when x is null.
package a4;

public final class Checks {

    public static void notNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}

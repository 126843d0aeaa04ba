// Stand-in for the services library's precondition helper: h(x) throws NullPointerException when x
// is null.
package m5;

import java.util.Objects;

public final class l_2 {

    public static void h(Object reference) {
        Objects.requireNonNull(reference);
    }
}

// Stand-in for the analytics service's flag list: J is the flag the lookup task reads (no default
// value).
package c6;

public final class d2_2 {
    public static final Flag J = new Flag(null);
}

// Stand-in for the player library's media format: a bundleable value with its creator in a0.
package j2;

public final class f1_2 implements g_2 {

    /** Rebuilds a format from a Bundle; the stand-in format carries no fields. */
    public static final g_2.a_2 a0 = bundle -> new f1_2();
}

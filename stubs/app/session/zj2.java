// Stand-in for a library constants holder.
package app.session;

public final class zj2 {
    public static final int Y = 0;
}

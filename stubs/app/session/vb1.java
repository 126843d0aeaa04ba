// Stand-in for the player's utility class: a is a static int the task reads and does not use.
package app.session;

public final class vb1 {
    public static int a;
}

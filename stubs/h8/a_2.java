// Stand-in for the session library's result value that a result listener receives.
package h8;

public final class a_2 {
}

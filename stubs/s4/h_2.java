// Stand-in for the session library's registry configuration, which a session registry is built
// from.
package s4;

public final class h_2 {
}

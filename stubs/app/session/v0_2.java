// Stand-in for a library text-splitter setting that a splitting iterator is bound to.
package app.session;

public final class v0_2 {
}

// Stand-in for the session library's registry of bindings, which the session component creates and
// hands to factories that do not use it.
package c6;

public final class Registry {
}

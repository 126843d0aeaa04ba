// Stand-in for the session library's bundle writer interface: writeTo puts its part into the target
// (a Bundle).
package app.session;

public interface BundleWriter {
    void writeTo(Object target);
}

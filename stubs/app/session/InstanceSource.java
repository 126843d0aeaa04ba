// Stand-in for the session library's provider interface (a dependency-injection Provider): get()
// hands out the instance it provides.
package app.session;

public interface InstanceSource {
    Object get();
}

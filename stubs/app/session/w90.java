// Stand-in for a library callback target: d() is the call the adapter forwards.
package app.session;

public interface w90 {
    void d();
}

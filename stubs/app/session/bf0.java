// Stand-in for a library event interface: d(handler) delivers the held event to the handler.
package app.session;

public interface bf0 {
    void d(Object handler);
}

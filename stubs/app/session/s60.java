// Stand-in for a library event handler: n(payload) receives a vk2's payload.
package app.session;

public interface s60 {
    void n(Object payload);
}

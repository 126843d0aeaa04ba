// Stand-in for a library event handler: C0(event) receives an a60 event.
package app.session;

public interface qx {
    void C0(a60 event);
}

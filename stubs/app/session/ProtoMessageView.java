// Stand-in for the protocol-buffers runtime's message interface (a marker here).
package app.session;

public interface ProtoMessageView {
}

// Stand-in for the protocol-buffers runtime's unknown-field bytes; EMPTY holds none.
package app.session;

public final class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }
}

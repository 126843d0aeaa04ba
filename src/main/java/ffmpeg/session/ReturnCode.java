/*
 * Immutable wrapper for a session's integer result; toString prints only the bare number.
 */
package ffmpeg.session;

public final class ReturnCode {
    public final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    
    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}

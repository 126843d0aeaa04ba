package j2;

import app.convert.ConversionNotifier;

/**
 * The FFmpeg session's complete callback: SessionCompleteTask reads the notifier from t and
 * broadcasts the session's outcome through it.
 */
public final class p0_2 {
    public final ConversionNotifier t;

    public p0_2(ConversionNotifier t) {
        this.t = t;
    }
}

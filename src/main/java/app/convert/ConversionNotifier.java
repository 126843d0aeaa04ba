package app.convert;

import android.content.Context;

/**
 * Holds the processing screen that the FFmpeg session's callbacks report to.
 */
public final class ConversionNotifier {
    /**
     * The session callbacks send their broadcasts through this context.
     */
    public final Context context;

    public ConversionNotifier(Context context) {
        this.context = context;
    }
}

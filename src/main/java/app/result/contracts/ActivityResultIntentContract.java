package app.result.contracts;

import android.content.Intent;

public final class ActivityResultIntentContract extends android.support.v4.media.a_2 {

    @Override
    public final Object i(Intent intent, int resultCode) {
        // Passes the raw result code and intent through unchanged, including a null intent.
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}

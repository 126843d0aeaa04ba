/*
 * Adapts an Intent to the activity-result contract, passing the input Intent through unchanged and
 * wrapping the returned code and data in an ActivityResult.
 */
package app.result.contracts;

import android.content.Intent;

public final class ActivityResultIntentContract extends androidx.activity.result.contract.ActivityResultContract {

    @Override
    public final Intent createIntent(android.content.Context context, Object intent) {
        return (Intent) intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}

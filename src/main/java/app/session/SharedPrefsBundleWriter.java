package app.session;

import android.os.Bundle;

// Puts the shared-preferences bundle into the target bundle under "shared_pref".
public final class SharedPrefsBundleWriter implements BundleWriter {
    public final Bundle sharedPrefs;

    public SharedPrefsBundleWriter(Bundle sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public final void writeTo(Object target) {
        Bundle sharedPrefs = this.sharedPrefs;
        ((Bundle) target).putBundle("shared_pref", sharedPrefs);
    }
}

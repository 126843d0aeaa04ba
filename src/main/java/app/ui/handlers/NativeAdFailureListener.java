package app.ui.handlers;

import com.brinelor.luckybootanimator.activities.MainActivity;

/**
 * A load failure clears the shared static native ad so no failed instance stays in use.
 */
public final class NativeAdFailureListener extends m4.c_2 {
    @Override // m4.c_2
    public final void c(m4.j_2 error) {
        MainActivity.nativeAd = null;
    }
}

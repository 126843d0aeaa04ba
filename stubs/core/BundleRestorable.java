// Stand-in for the player library's bundleable marker: an object that a Creator rebuilds from a
// Bundle.
package core;

import android.os.Bundle;

public interface BundleRestorable {

    interface Creator {
        BundleRestorable fromBundle(Bundle bundle);
    }
}

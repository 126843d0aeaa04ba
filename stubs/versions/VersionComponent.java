// Stand-in for the app-library version component; only its extractor interface (Extractor) is
// used: it reads a version string from a context.
package versions;

import android.content.Context;

public final class VersionComponent {

    public interface Extractor {
        String targetSdkVersion(Context context);
    }
}

// Stand-in for the native templates' style set: only the background the template view is drawn on.
package ads;

import android.graphics.drawable.ColorDrawable;

public final class NativeAdStyles {
    public ColorDrawable backgroundDrawable;
}

// Stand-in for the player library's track group: an id and the formats it groups.
package source;

import core.BundleRestorable;
import core.TrackFormat;

public final class FormatGroup implements BundleRestorable {
    /** Rebuilds a group from its Bundle (formats under field 0, id under field 1). */
    public static final BundleRestorable.Creator CREATOR = new app.playback.bundle.TrackGroupBundleReader();

    public final String id;
    public final TrackFormat[] formats;

    public FormatGroup(String id, TrackFormat[] formats) {
        this.id = id;
        this.formats = formats;
    }

    /** The Bundle key of a field: its number in base 36. */
    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}

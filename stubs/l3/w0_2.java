// Stand-in for the player library's track group: an id and the formats it groups.
package l3;

import j2.f1_2;

public final class w0_2 {
    public final String id;
    public final f1_2[] formats;

    public w0_2(String id, f1_2[] formats) {
        this.id = id;
        this.formats = formats;
    }

    /** The Bundle key of a field: its number in base 36. */
    public static String b(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}

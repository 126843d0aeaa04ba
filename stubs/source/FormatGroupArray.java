// Stand-in for the player library's track group array: the groups it holds, in order; EMPTY holds
// none.
package source;

import core.BundleRestorable;

public final class FormatGroupArray implements BundleRestorable {
    public static final FormatGroupArray EMPTY = new FormatGroupArray();

    public final FormatGroup[] groups;

    public FormatGroupArray(FormatGroup... groups) {
        this.groups = groups;
    }
}

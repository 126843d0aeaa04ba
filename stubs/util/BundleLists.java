// Stand-in for the player library's bundle helper: rebuilds a list of objects from their Bundles.
package util;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import core.BundleRestorable;

import java.util.List;

public final class BundleLists {

    /** Each Bundle is rebuilt by the creator, in order. */
    public static ImmutableList<BundleRestorable> fromBundleList(BundleRestorable.Creator creator, List<Bundle> bundles) {
        ImmutableList.Builder<BundleRestorable> builder = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            builder.add(creator.fromBundle(bundle));
        }
        return builder.build();
    }
}

// Stand-in for the player library's bundle helper: rebuilds a list of objects from their Bundles.
package j4;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import j2.g_2;

import java.util.List;

public final class b_2 {

    /** Each Bundle is rebuilt by the creator, in order. */
    public static ImmutableList<g_2> a(g_2.a_2 creator, List<Bundle> bundles) {
        ImmutableList.Builder<g_2> builder = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            builder.add(creator.d(bundle));
        }
        return builder.build();
    }
}

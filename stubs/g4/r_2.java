// Stand-in for the player library's track selection override: a track group and the indices of
// the tracks chosen in it.
package g4;

import j2.g_2;

import java.util.List;

import l3.w0_2;

public final class r_2 implements g_2 {
    public final w0_2 trackGroup;
    public final List<Integer> trackIndices;

    public r_2(w0_2 trackGroup, List<Integer> trackIndices) {
        this.trackGroup = trackGroup;
        this.trackIndices = trackIndices;
    }
}

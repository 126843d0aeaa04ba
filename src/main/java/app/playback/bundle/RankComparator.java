/*
 * Orders items by descending rank from a RankProvider: ranks 1 and 0 give compare = 0 - 1 = -1, so
 * the higher-ranked item sorts first.
 */
package app.playback.bundle;

import java.util.Comparator;

public final class RankComparator implements Comparator {
    public final CodecUtil.RankProvider ranker;

    public RankComparator(CodecUtil.RankProvider ranker) {
        this.ranker = ranker;
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.ranker.rank(second) - this.ranker.rank(first);
    }
}

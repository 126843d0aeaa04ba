package app.hls;

import java.util.List;

/**
 * Base class of the HLS playlists: the base URI, the playlist's tags and the
 * hasIntelligentSegments flag, which the subclasses pass up and read back.
 */
public abstract class HlsPlaylist {
    public final String baseUri;
    /**
     * The list is stored as passed in, not copied, so later changes made by the caller show
     * through here.
     */
    public final List<String> tags;
    public final boolean hasIntelligentSegments;

    public HlsPlaylist(String baseUri, List<String> tags, boolean hasIntelligentSegments) {
        this.baseUri = baseUri;
        this.tags = tags;
        this.hasIntelligentSegments = hasIntelligentSegments;
    }

    /**
     * A copy that keeps only what the given stream keys select.
     */
    public abstract Object copy(List streamKeys);
}

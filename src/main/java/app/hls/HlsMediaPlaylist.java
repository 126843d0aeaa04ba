/*
 * Holds one parsed HLS media playlist as immutable data: header values, the segment list, trailing
 * parts, and a map of init segments keyed by URI. Segment and Part both extend SegmentBase, which
 * carries the URL, byte range, timing and encryption fields. SegmentBase compares itself with a
 * Long against startTimeUs, so lists of segments or parts can be searched by time. The constructor
 * copies the lists and the map into Guava immutable collections. It then derives durationEndUs
 * from the last trailing part, or else the last segment, and only after that clamps the start
 * offset against it. copy ignores its stream keys and returns the same instance.
 */
package app.hls;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

/**
 * Represents an HLS media playlist.
 */
public final class HlsMediaPlaylist extends HlsPlaylist {
    public final int playlistType;
    public final n2.e drmInitData;

    /**
     * Copied from the constructor's renditionReports map, with Uri keys and InitSegment values.
     */
    public final ImmutableMap initSegments;

    public final ImmutableList segments;
    /**
     * When non-empty, its last part decides durationEndUs instead of the last segment.
     */
    public final ImmutableList trailingParts;

    public final int version;
    /**
     * Clamped by the constructor into the range 0 to durationEndUs, except for
     * -9223372036854775807L, which is kept unchanged.
     */
    public final long startOffsetUs;
    /**
     * True only when the offset passed in was zero or more, judged before clamping, so a negative
     * offset counted from the end leaves it false.
     */
    public final boolean hasStartOffset;
    public final boolean hasProgramDateTime;
    /**
     * Whether the playlist has the end tag.
     */
    public final boolean hasEndTag;

    public final long mediaSequence;

    public final int discontinuitySequence;
    public final long startTimeUs;
    public final long targetDurationUs;

    public final long partHoldBackUs;
    /**
     * Start time plus relative start time of the last trailing part, else of the last segment,
     * else 0.
     */
    public final long durationEndUs;
    public final ServerControl serverControl;
    public final boolean hasIndependentSegments;
    public final boolean hasPartialSegments;

    /**
     * Server control settings of the playlist.
     */
    public static final class ServerControl {

        public final long skipUntilUs;

        public final boolean canSkipDateRanges;

        public final long holdBackUs;

        public final long partHoldBackUs;

        public final boolean canBlockReload;

        public ServerControl(
                long skipUntilUs,
                boolean canSkipDateRanges,
                long holdBackUs,
                long partHoldBackUs,
                boolean canBlockReload) {
            this.skipUntilUs = skipUntilUs;
            this.canSkipDateRanges = canSkipDateRanges;
            this.holdBackUs = holdBackUs;
            this.partHoldBackUs = partHoldBackUs;
            this.canBlockReload = canBlockReload;
        }

    }

    /**
     * Plain holder of an id, a byte-range offset and a URL; it keeps no byte-range length.
     */
    public final static class InitSegment {
        public final Uri url;
        public final long byteRangeOffset;
        public final int id;

        public InitSegment(int id, long byteRangeOffset, Uri url) {
            this.url = url;
            this.byteRangeOffset = byteRangeOffset;
            this.id = id;
        }
    }

    /**
     * Holds the fields shared by segments and parts. parent is the owning Segment for a part, and
     * null for a segment built with the short Segment constructor.
     */
    public static class SegmentBase implements Comparable<Long> {

        public final String url;
        public final Segment parent;
        public final long relativeStartTimeUs;
        public final n2.e drmInitData;
        public final long byteRangeOffset;
        public final long byteRangeLength;
        public final String encryptionKeyUri;
        public final boolean hasGapTag;
        public final long startTimeUs;

        public final int index;
        public final String encryptionIv;

        public SegmentBase(
                String url,
                Segment parent,
                long relativeStartTimeUs,
                int index,
                long startTimeUs,
                n2.e drmInitData,
                String encryptionKeyUri,
                String encryptionIv,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag) {
            this.url = url;
            this.parent = parent;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.index = index;
            this.startTimeUs = startTimeUs;
            this.drmInitData = drmInitData;
            this.encryptionKeyUri = encryptionKeyUri;
            this.encryptionIv = encryptionIv;
            this.byteRangeOffset = byteRangeOffset;
            this.byteRangeLength = byteRangeLength;
            this.hasGapTag = hasGapTag;
        }

        // Compares this segment's start time with the given time.
        @Override
        public final int compareTo(Long startTimeUs) {
            // Uses comparisons rather than subtraction, so extreme values such as
            // -9223372036854775807L cannot overflow; a null argument throws NullPointerException
            // on unboxing. Example: startTimeUs 5_000_000 against 3_000_000 gives 1.
            return this.startTimeUs > startTimeUs ? 1 : (this.startTimeUs < startTimeUs ? -1 : 0);
        }
    }

    /**
     * A segment defined by a URL, a byte range, a start time and optional encryption data.
     */
    public static final class Segment extends SegmentBase {
        public final String title;
        /**
         * Built with ImmutableList.copyOf, so the parts list and each of its elements must be
         * non-null.
         */
        public final ImmutableList parts;

        public Segment(
                long byteRangeOffset,
                long byteRangeLength,
                String url,
                String encryptionKeyUri,
                String encryptionIv) {
            // Short form for a standalone segment: no parent, empty title, index -1, start time
            // -9223372036854775807L, no drm data, no gap tag and no parts.
            this(
                    url,
                    /* parent= */ null,
                    /* title= */ "",
                    /* relativeStartTimeUs= */ 0,
                    /* index= */ -1,
                    /* startTimeUs= */ -9223372036854775807L,
                    /* drmInitData= */ null,
                    encryptionKeyUri,
                    encryptionIv,
                    byteRangeOffset,
                    byteRangeLength,
                    /* hasGapTag= */ false,
                    /* parts= */ ImmutableList.of());
        }

        /**
         * The initializationSegment argument is stored as parent in SegmentBase.
         */
        public Segment(
                String url,
                Segment initializationSegment,
                String title,
                long relativeStartTimeUs,
                int index,
                long startTimeUs,
                n2.e drmInitData,
                String encryptionKeyUri,
                String encryptionIv,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag,
                List<Part> parts) {
            super(
                    url,
                    initializationSegment,
                    relativeStartTimeUs,
                    index,
                    startTimeUs,
                    drmInitData,
                    encryptionKeyUri,
                    encryptionIv,
                    byteRangeOffset,
                    byteRangeLength,
                    hasGapTag);
            this.title = title;
            this.parts = ImmutableList.copyOf(parts);
        }
    }

    /**
     * Identifies a part defined by a URL and the byte range within that resource.
     */
    public static final class Part extends SegmentBase {
        public final boolean isPreload;
        public final boolean isIndependent;

        public Part(
                String url,
                Segment segment,
                long relativeStartTimeUs,
                int index,
                long startTimeUs,
               n2.e drmInitData,
                String encryptionKeyUri,
                String encryptionIv,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag,
                boolean isPreload,
                boolean isIndependent) {
            // The segment argument becomes this part's parent, linking it to a Segment.
            super(
                    url,
                    segment,
                    relativeStartTimeUs,
                    index,
                    startTimeUs,
                    drmInitData,
                    encryptionKeyUri,
                    encryptionIv,
                    byteRangeOffset,
                    byteRangeLength,
                    hasGapTag);
            this.isPreload = isPreload;
            this.isIndependent = isIndependent;
        }
    }

    public HlsMediaPlaylist(
            int playlistType,
            String baseUri,
            List<String> tags,
            long startOffsetUs,
            boolean hasEndTag,
            long startTimeUs,
            boolean hasProgramDateTime,
            int discontinuitySequence,
            long mediaSequence,
            int version,
            long targetDurationUs,
            long partHoldBackUs,
            boolean hasIntelligentSegments,
            boolean hasIndependentSegments,
            boolean hasPartialSegments,
           n2.e drmInitData,
            List<Segment> segments,
            List<Part> trailingParts,
            ServerControl serverControl,
            Map<Uri, InitSegment> renditionReports) {
        super(baseUri, tags, hasIntelligentSegments);
        this.playlistType = playlistType;
        this.hasEndTag = hasEndTag;
        this.startTimeUs = startTimeUs;
        this.hasProgramDateTime = hasProgramDateTime;
        this.discontinuitySequence = discontinuitySequence;
        this.mediaSequence = mediaSequence;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.partHoldBackUs = partHoldBackUs;
        this.hasIndependentSegments = hasIndependentSegments;
        this.hasPartialSegments = hasPartialSegments;
        this.drmInitData = drmInitData;
        // copyOf takes a snapshot, so later changes to the caller's lists do not reach this
        // playlist; a null list or element throws NullPointerException.
        this.segments = ImmutableList.copyOf(segments);
        this.trailingParts = ImmutableList.copyOf(trailingParts);
        this.initSegments = ImmutableMap.copyOf(renditionReports);
        // Trailing parts are checked first, so when both lists are non-empty the last part
        // decides. Example: last part startTimeUs 20_000_000 and relativeStartTimeUs 1_000_000
        // give durationEndUs 21_000_000.
        if (!trailingParts.isEmpty()) {
            Part last = (Part) Iterables.getLast(trailingParts);
            durationEndUs = last.startTimeUs + last.relativeStartTimeUs;
        } else if (!segments.isEmpty()) {
            Segment last = (Segment) Iterables.getLast(segments);
            durationEndUs = last.startTimeUs + last.relativeStartTimeUs;
        } else {
            durationEndUs = 0;
        }
        // Read before the clamp below overwrites the parameter, so it reflects the raw value.
        hasStartOffset = startOffsetUs >= 0;
        // durationEndUs must already be set here. Non-negative offsets are capped at
        // durationEndUs; negative ones count back from it, floored at 0. Example with
        // durationEndUs 10_000_000: 12_000_000 becomes 10_000_000, -3_000_000 becomes 7_000_000
        // and -15_000_000 becomes 0.
        if (startOffsetUs != -9223372036854775807L) {
            startOffsetUs =
                    startOffsetUs >= 0 ? Math.min(durationEndUs, startOffsetUs) : Math.max(0, durationEndUs + startOffsetUs);
        }
        this.startOffsetUs = startOffsetUs;
        this.serverControl = serverControl;
    }

    @Override
    public final Object copy(List streamKeys) {
        // The stream keys are not applied; the same immutable instance is returned.
        return this;
    }
}

/*
 * Scores a codec by whether it supports one fixed track format, yielding 1, 0 or -1 so that a
 * ranking comparator can order codecs.
 */
package app.playback.bundle;

import core.TrackFormat;

public final class FormatSupportChecker implements CodecUtil.RankProvider, com.google.android.exoplayer2.source.rtsp.b_2.a_2 {
    /**
     * Kept as Object and cast to TrackFormat in rank, so a value that is not a format fails there
     * with ClassCastException.
     */
    public final Object format;
    public FormatSupportChecker(Object obj) {
        this.format = obj;
    }


    @Override
    public final int rank(Object obj) {
        TrackFormat targetFormat = (TrackFormat) this.format;
        CodecInfo codecInfo = (CodecInfo) obj;
        try {
            return codecInfo.isFormatSupported(targetFormat) ? 1 : 0;
        } catch (CodecUtil.QueryException e) {
            return -1; // a failed query ranks below an unsupported codec
        }
    }
}

/*
 * Holds a parsed HLS multivariant playlist: renditions, per-kind variant lists, session data and
 * keys, and muxed formats. The constructor gathers distinct URLs, in first-seen order, from the
 * rendition list and then the audio, video, subtitle and closed-caption lists into urls. It also
 * wraps each list and the map in an unmodifiable view. copy rebuilds a playlist through
 * filterTracks, keeping only the entries picked by stream keys for three lists and leaving audios
 * and closed captions empty. EMPTY is a shared instance with empty lists and map and no muxed
 * audio format.
 */
package app.hls;

import android.net.Uri;

import j2.f1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HlsMultivariantPlaylist extends HlsPlaylist {

    public static final HlsMultivariantPlaylist EMPTY =
            new HlsMultivariantPlaylist(
                    "",
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    /* muxedAudioFormat= */ null,
                    /* muxedCaptionFormats= */ Collections.emptyList(),
                    /* hasIntelligentSegments= */ false,
                    Collections.emptyMap(),
                    Collections.emptyList());

    public static final class Rendition {

        public final Uri url;
        public final f1_2 format;
        public final String groupId;
        public final String name;

        public final String language;
        public final String characteristics;

        public Rendition(
                Uri url,
                f1_2 format,
                String groupId,
                String name,
                String language,
                String characteristics) {
            this.url = url;
            this.format = format;
            this.groupId = groupId;
            this.name = name;
            this.language = language;
            this.characteristics = characteristics;
        }

    }

    public static final class Variant {

        public final Uri url;
        public final f1_2 format;

        public final String name;

        public Variant(Uri url, f1_2 format, String name) {
            this.url = url;
            this.format = format;
            this.name = name;
        }
    }

    public final List<Uri> urls;
    /**
     * Holds the Rendition list passed to the constructor as variantList.
     */
    public final List<Rendition> variants;
    public final List<Variant> videos;
    public final List<Variant> audios;
    public final List<Variant> subtitles;
    public final List<Variant> closedCaptions;
    public final Map<String, String> sessionData;
    public final List<n2.e> sessionKeys;
    public final f1_2 muxedAudioFormat;
    public final List<f1_2> muxedCaptionFormats;

    public HlsMultivariantPlaylist(
            String baseUri,
            List<String> tags,
            List<Rendition> variantList,
            List<Variant> audios,
            List<Variant> videos,
            List<Variant> subtitles,
            List<Variant> closedCaptions,
            f1_2 muxedAudioFormat,
            List<f1_2> muxedCaptionFormats,
            boolean hasIntelligentSegments,
            Map<String, String> sessionData,
            List<n2.e> sessionKeys) {
        super(baseUri, tags, hasIntelligentSegments);
        // Rendition URLs are added first without a null check, then each Variant list goes through
        // addUniqueUrls, which skips null. Example: renditions at a and b plus audios at b and c
        // give urls [a, b, c].
        ArrayList<Uri> urlBuilder = new ArrayList<>();
        for (int i = 0; i < variantList.size(); i++) {
            Uri uri = variantList.get(i).url;
            if (!urlBuilder.contains(uri)) {
                urlBuilder.add(uri);
            }
        }
        addUniqueUrls(audios, urlBuilder);
        addUniqueUrls(videos, urlBuilder);
        addUniqueUrls(subtitles, urlBuilder);
        addUniqueUrls(closedCaptions, urlBuilder);
        this.urls = Collections.unmodifiableList(urlBuilder);
        // unmodifiableList wraps rather than copies, so later changes the caller makes to these
        // lists show through; a null list throws NullPointerException.
        this.variants = Collections.unmodifiableList(variantList);
        this.audios = Collections.unmodifiableList(audios);
        this.videos = Collections.unmodifiableList(videos);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        this.muxedAudioFormat = muxedAudioFormat;
        // Only muxedCaptionFormats may be null; it then stays null instead of being wrapped.
        this.muxedCaptionFormats = muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
        this.sessionData = Collections.unmodifiableMap(sessionData);
        this.sessionKeys = Collections.unmodifiableList(sessionKeys);
    }

    /**
     * Appends each non-null URL not already present, in list order; contains makes every check a
     * linear scan of urls.
     */
    public static void addUniqueUrls(List<Variant> variants, ArrayList<Uri> urls) {
        for (int i = 0; i < variants.size(); i++) {
            Uri uri = variants.get(i).url;
            if (uri != null && !urls.contains(uri)) {
                urls.add(uri);
            }
        }
    }

    /**
     * Keeps the element at index i when any key has u equal to trackType and v equal to i. The
     * output keeps the original order, and the break adds each element at most once. Example:
     * formats A, B, C with keys (0, 2), (0, 0) and (1, 1) and trackType 0 give [A, C].
     */
    public static <T> ArrayList<T> filterTracks(
            List<T> oldFormats, int trackType, List<k3.c_2> selectedKeys) {
        ArrayList<T> newFormats = new ArrayList<>(selectedKeys.size());
        for (int i = 0; i < oldFormats.size(); i++) {
            T format = oldFormats.get(i);
            for (int j = 0; j < selectedKeys.size(); j++) {
                k3.c_2 trackKey = selectedKeys.get(j);
                if (trackKey.u == trackType && trackKey.v == i) {
                    newFormats.add(format);
                    break;
                }
            }
        }
        return newFormats;
    }

    @Override
    public final Object copy(List streamKeys) {
        // Track type 0 filters variants, 1 filters videos and 2 filters subtitles. Audios and
        // closed captions become empty lists, and the remaining fields are passed over unchanged.
        return new HlsMultivariantPlaylist(
                baseUri,
                tags,
                filterTracks(variants, 0, streamKeys),
                Collections.emptyList(),
                filterTracks(videos, 1, streamKeys),
                filterTracks(subtitles, 2, streamKeys),
                Collections.emptyList(),
                muxedAudioFormat,
                muxedCaptionFormats,
                hasIntelligentSegments,
                sessionData,
                sessionKeys);
    }
}

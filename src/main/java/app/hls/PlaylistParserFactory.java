/*
 * Creates HLS playlist parsers, either standalone or seeded with a multivariant and previous media
 * playlist.
 */
package app.hls;

import i4.f0_2;

/**
 * Factory for playlist parsers.
 */
public interface PlaylistParserFactory {
    f0_2.a_2<HlsPlaylist> createParser();

    f0_2.a_2<HlsPlaylist> createPlaylistParser(
            HlsMultivariantPlaylist multivariantPlaylist,
            HlsMediaPlaylist previousMediaPlaylist);
}

/*
 * Declares a component started with a multivariant playlist URL. It reports changes and errors to
 * registered listeners, hands out media playlist snapshots by URL, and can exclude, refresh or
 * release single playlists.
 */
package app.hls;

import android.net.Uri;

import i4.c0_2;

import java.io.IOException;

import l3.d0_2;

public interface HlsPlaylistTracker {

    /**
     * Both exceptions subclass IOException with no added members, so callers tell them apart only
     * by type.
     */
    final class PlaylistStuckException extends IOException {

    }

    final class PlaylistResetException extends IOException {
    }

    interface PlaylistCallback {


    }

    /**
     * Listener for playlist events.
     */
    interface PlaylistEventListener {

        /** Called on playlist error. */
        boolean onPlaylistError(Uri uri, c0_2.c_2 loadErrorInfo, boolean exclusionFailed);

        /** Called when a playlist has changed. */
        void onPlaylistChanged();


    }

    void addListener(PlaylistEventListener listener);

    void start(Uri multivariantPlaylistUrl, d0_2.a_2 eventDispatcher, PlaylistCallback playlistCallback);

    void stop();

    void removeListener(PlaylistEventListener listener);

    HlsMultivariantPlaylist getMultivariantPlaylist();


    boolean excludeMediaPlaylist(Uri playlistUrl, long exclusionDurationMs);

    void maybeThrowPrimaryPlaylistRefreshError();

    void releasePlaylist(Uri playlistUrl);

    HlsMediaPlaylist getPlaylistSnapshot(boolean isCurrentPlaylistRendition, Uri url);

    boolean isSnapshotValid(Uri url);

    long getInitialStartTimeUs();

    boolean isLive();

    void refreshPlaylist(Uri url);
}

// Stand-in for the player library's DRM init data, which HLS playlists and segments only carry.
package n2;

public final class e {
}

// Stand-in for the media player library's media item: the uri of the clip to play.
package player;

import android.net.Uri;

public final class MediaEntry {
    public final Uri uri;

    MediaEntry(Uri uri) {
        this.uri = uri;
    }

    public static final class Builder {
        public Uri uri;

        public MediaEntry build() {
            return new MediaEntry(uri);
        }
    }
}

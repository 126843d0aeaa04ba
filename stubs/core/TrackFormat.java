// Stand-in for the player library's media format: just the sample MIME type, which a codec's
// format check compares. Its Bundle holds the MIME type under key "0" (field 0 in base 36).
package core;

public final class TrackFormat implements BundleRestorable {

    public static final BundleRestorable.Creator CREATOR =
            bundle -> new TrackFormat(bundle.getString(Integer.toString(0, Character.MAX_RADIX)));

    public final String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}

package app.playback.bundle;

import core.TrackFormat;

/**
 * One decoder found by CodecUtil: its name and the MIME type it was found for.
 */
public final class CodecInfo {
    public final String name;
    public final String mimeType;

    public CodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    /**
     * A format is supported when its sample MIME type is the one this decoder handles.
     */
    public boolean isFormatSupported(TrackFormat format) throws CodecUtil.QueryException {
        // Ignores case, as CodecUtil's type match does. A null sampleMimeType gives false rather
        // than an exception.
        return mimeType.equalsIgnoreCase(format.sampleMimeType);
    }
}

package app.playback.bundle;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the device's decoders for a MIME type.
 */
public final class CodecUtil {

    /**
     * Ranks a CodecInfo; a higher rank is preferred.
     */
    public interface RankProvider {
        int rank(Object codecInfo);
    }

    /**
     * Thrown when the device's codec list cannot be read.
     */
    public static final class QueryException extends Exception {
        public QueryException(Throwable cause) {
            super("Failed to query the device's codecs", cause);
        }
    }

    /**
     * The decoders that handle mimeType, in the device's order. A secure or tunneled query keeps
     * only the decoders that support that feature; otherwise decoders that require it are left out.
     */
    public static List<CodecInfo> getCodecInfos(String mimeType, boolean secure, boolean tunneling) throws QueryException {
        List<CodecInfo> codecInfos = new ArrayList<>();
        try {
            // ALL_CODECS lists every codec on the device. Any RuntimeException from reading the
            // list is rethrown as QueryException.
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (!type.equalsIgnoreCase(mimeType)) {
                        continue;
                    }
                    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                    if (hasFeature(capabilities, MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback, secure)
                            && hasFeature(capabilities, MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback, tunneling)) {
                        // Keeps the type as the codec spells it, which may differ in case from
                        // mimeType.
                        codecInfos.add(new CodecInfo(info.getName(), type));
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new QueryException(e);
        }
        // Returns an empty list, not null, when no decoder matches.
        return codecInfos;
    }

    private static boolean hasFeature(MediaCodecInfo.CodecCapabilities capabilities, String feature, boolean wanted) {
        // When wanted, the feature must be supported. When not wanted, it must not be required, so
        // a secure-only decoder is left out of a plain query.
        return wanted ? capabilities.isFeatureSupported(feature) : !capabilities.isFeatureRequired(feature);
    }
}

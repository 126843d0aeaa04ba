/*
 * Declares codec listing for a URI and shares one AdDisplayBundleReader instance that implements
 * it.
 */
package app.playback.bundle;

import java.util.List;

public interface AdLoader {
AdDisplayBundleReader INSTANCE = new AdDisplayBundleReader();
    List<CodecInfo> loadAds(String adTagUri, boolean useVideoFormat, boolean allowDMCodecs) throws CodecUtil.QueryException;
}

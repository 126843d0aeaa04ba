/*
 * Restores ad group state from a Bundle, turns small integer display codes into names, passes
 * codec lookups to CodecUtil, and reads the app's target SDK level. The Bundle path reads each
 * AdState.AdGroup field by its key index. It puts empty arrays or defaults in place of absent
 * entries, so the AdGroup constructor never receives a null array.
 */
package app.playback.bundle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import ads.AdState;

import analytics.AnalyticsObserver;

import core.BundleRestorable;
import core.EventPayload;

import java.util.ArrayList;
import java.util.List;

import util.ListenerRegistry;

import versions.VersionComponent;

public final class AdDisplayBundleReader implements AdLoader, ListenerRegistry.Event, BundleRestorable.Creator, VersionComponent.Extractor {
    public AdDisplayBundleReader() {
    }

    public AdDisplayBundleReader(AnalyticsObserver.EventInfo eventInfo, EventPayload payload) {
    }

    /**
     * Codes 1 to 3 give camel-case names; any other value reaches throw null, which raises a
     * NullPointerException.
     */
    public static String displayTypeName(int value) {
        if (value == 1) return "htmlDisplay";
        if (value == 2) return "nativeDisplay";
        if (value == 3) return "video";
        throw null;
    }
    /**
     * Plain concatenation, so ("ad", 3) gives "ad3".
     */
    public static String appendIndex(String base, int index) {
        return base + index;
    }

    /**
     * Unlike displayTypeName, an unknown code returns the four-letter string "null" rather than
     * throwing.
     */
    public static String displayTypeConstant(int value) {
        if (value == 1) return "HTML_DISPLAY";
        if (value == 2) return "NATIVE_DISPLAY";
        if (value == 3) return "VIDEO";
        return "null";
    }

    @Override
    public List loadAds(String url, boolean useVideo, boolean dov) throws CodecUtil.QueryException {
        return CodecUtil.getCodecInfos(url, useVideo, dov);
    }

    // verify — only null-checks the observer
    @Override
    public void verify(Object obj) {
        ((AnalyticsObserver) obj).getClass();
    }

    @Override
    public String targetSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Without ApplicationInfo the result is an empty string; otherwise it is the level in
        // decimal, e.g. 30 becomes "30".
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    // fromBundle — rebuilds an ad group from its bundled fields
    @Override
    public BundleRestorable fromBundle(Bundle bundle) {
        long time = bundle.getLong(AdState.AdGroup.keyForField(0));
        // Counts default to -1 when absent while the long fields default to 0, so a missing count
        // stays distinguishable from a zero count.
        int count = bundle.getInt(AdState.AdGroup.keyForField(1), -1);
        int originalCount = bundle.getInt(AdState.AdGroup.keyForField(7), -1);

        ArrayList uriList = bundle.getParcelableArrayList(AdState.AdGroup.keyForField(2));
        Uri[] uris = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);

        int[] intArray = bundle.getIntArray(AdState.AdGroup.keyForField(3));
        if (intArray == null) {
            intArray = new int[0];
        }

        long[] longArray = bundle.getLongArray(AdState.AdGroup.keyForField(4));
        if (longArray == null) {
            longArray = new long[0];
        }

        // Arguments follow constructor order, not key order: field 7 comes third, and the int
        // array (key 3) precedes the URIs (key 2).
        return new AdState.AdGroup(
                time,
                count,
                originalCount,
                intArray,
                uris,
                longArray,
                bundle.getLong(AdState.AdGroup.keyForField(5)),
                bundle.getBoolean(AdState.AdGroup.keyForField(6))
        );
    }

}

/*
 * Groups independent helpers: integer code tables, a codec ranking, a factory for EventCollector,
 * and restoration of a FormatGroup from a Bundle. toIndex and fromIndex convert between steps of 8
 * from -16 to 56 and the indexes 1 to 10. rank scores decoders by name. fromBundle decodes the
 * stored formats with TrackFormat.CREATOR and pairs them with the stored string.
 */
package app.playback.bundle;

import android.os.Bundle;

import analytics.AnalyticsObserver;
import analytics.EventCollector;

import com.google.common.base.Function;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import core.BundleRestorable;
import core.TrackFormat;

import java.util.ArrayList;

import source.FormatGroup;

import util.BundleLists;
import util.ListenerRegistry;
import util.Platform;
import util.TimeSource;

public final class TrackGroupBundleReader implements CodecUtil.RankProvider, BundleRestorable.Creator, Function, ListenerRegistry.Event {
    public TrackGroupBundleReader() {
    }

    public TrackGroupBundleReader(AnalyticsObserver.EventInfo eventInfo, String value) {
    }

    /**
     * Only multiples of 8 from -16 to 48 get their own index; every other input, 56 included,
     * falls to 10, so fromIndex(toIndex(x)) returns x only for -16 to 56 in steps of 8.
     */
    public static int toIndex(int value) {
        if (value == -16) return 1;
        if (value == -8) return 2;
        if (value == 0) return 3;
        if (value == 8) return 4;
        if (value == 16) return 5;
        if (value == 24) return 6;
        if (value == 32) return 7;
        if (value == 40) return 8;
        if (value == 48) return 9;
        return 10;

    }
    public static int fromIndex(int index) {
        if (index == 1) return -16;
        if (index == 2) return -8;
        if (index == 3) return 0;
        if (index == 4) return 8;
        if (index == 5) return 16;
        if (index == 6) return 24;
        if (index == 7) return 32;
        if (index == 8) return 40;
        if (index == 9) return 48;
        // Indexes outside 1 to 10 raise a NullPointerException via throw null.
        if (index != 10) throw null;
        return 56;
    }
    public static int scaleValue(int value, int numerator, int denominator, int offset) {
        // Multiplies before dividing, with truncating int division: (10, 3, 4, 1) gives 30 / 4 =
        // 7, plus 1 is 8; the product can overflow int before the division.
        return (value * numerator) / denominator + offset;
    }
    public static String logLevelName(int level) {
        if (level == 1) return "AV_LOG_STDERR";
        if (level == 2) return "AV_LOG_QUIET";
        if (level == 3) return "AV_LOG_PANIC";
        if (level == 4) return "AV_LOG_FATAL";
        if (level == 5) return "AV_LOG_ERROR";
        if (level == 6) return "AV_LOG_WARNING";
        if (level == 7) return "AV_LOG_INFO";
        if (level == 8) return "AV_LOG_VERBOSE";
        if (level == 9) return "AV_LOG_DEBUG";
        if (level == 10) return "AV_LOG_TRACE";
        // Any level outside 1 to 10 yields the string "null", not a null reference.
        return "null";
    }

    // rank - prefers OMX.google / c2.android codecs
    @Override
    public int rank(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        String str = codecInfo.name;
        // The prefix test runs first, so these codecs score 1 on every SDK; the raw MTK audio
        // decoder scores -1 only below SDK 26, and all others score 0.
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        return (Platform.SDK_INT < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    // apply — builds an event collector for the given time source
    @Override
    public Object apply(Object obj) {
        // The argument must be a TimeSource or the cast throws ClassCastException.
        return new EventCollector((TimeSource) obj);
    }

    // verify — only null-checks the observer
    @Override
    public void verify(Object obj) {
        ((AnalyticsObserver) obj).getClass();
    }



    // fromBundle — rebuilds a format group from a Bundle
    @Override
    public BundleRestorable fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(FormatGroup.keyForField(0));
        ImmutableCollection formats;
        // A missing list yields an empty set of formats instead of failing.
        if (parcelableArrayList == null) {
            UnmodifiableListIterator emptyCursor = ImmutableList.of().listIterator();
            formats = ImmutableList.of();
        } else {
            formats = BundleLists.fromBundleList(TrackFormat.CREATOR, parcelableArrayList);
        }
        // An absent name key defaults to the empty string.
        return new FormatGroup(bundle.getString(FormatGroup.keyForField(1), ""), (TrackFormat[]) formats.toArray(new TrackFormat[0]));
    }
}

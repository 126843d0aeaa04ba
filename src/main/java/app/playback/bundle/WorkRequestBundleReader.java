/*
 * Names work-request flag codes, ranks decoders by name, and restores a FormatGroupArray from a
 * Bundle by decoding each stored FormatGroup with FormatGroup.CREATOR.
 */
package app.playback.bundle;

import android.os.Bundle;

import analytics.AnalyticsObserver;

import com.google.common.collect.ImmutableCollection;

import core.BundleRestorable;

import java.util.ArrayList;

import source.FormatGroup;
import source.FormatGroupArray;

import util.BundleLists;
import util.ListenerRegistry;

public final class WorkRequestBundleReader implements CodecUtil.RankProvider, BundleRestorable.Creator, ListenerRegistry.Event {
    public WorkRequestBundleReader() {
    }

    public WorkRequestBundleReader(AnalyticsObserver.EventInfo eventInfo, long value) {
    }

    public static String workRequestFlagName(int value) {
        if (value == 1) return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        if (value == 2) return "DROP_WORK_REQUEST";
        // Codes other than 1 and 2 return the string "null".
        return "null";
    }

    // rank — prefers OMX.google decoders
    @Override
    public int rank(Object obj) {
        // Unlike TrackGroupBundleReader.rank there is no c2.android or platform check, so a name
        // gets 1 or 0 and never -1.
        return ((CodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }

    // verify — only null-checks the observer
    @Override
    public void verify(Object obj) {
        ((AnalyticsObserver) obj).getClass();
    }

    // fromBundle — rebuilds a format group array from a Bundle
    @Override
    public BundleRestorable fromBundle(Bundle bundle) {
        FormatGroupArray empty = FormatGroupArray.EMPTY;

        // The radix-36 text of 0 is "0", the key under which the group list is stored.
        String num = Integer.toString(0, 36);
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(num);
        if (parcelableArrayList == null) {
            // Without that list the result is a new FormatGroupArray built by the no-argument
            // constructor.
            return new FormatGroupArray();
        }

        ImmutableCollection groups = BundleLists.fromBundleList(FormatGroup.CREATOR, parcelableArrayList);
        return new FormatGroupArray((FormatGroup[]) groups.toArray(new FormatGroup[0]));
    }
}

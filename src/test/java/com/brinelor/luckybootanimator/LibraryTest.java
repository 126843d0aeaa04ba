/*
 * Robolectric tests of library-level classes. HLS media playlists are checked for their end time
 * and start-offset clamping, and multivariant playlists for URL collection and copying by keys.
 * Decoders registered with the shadow codec list are loaded and ordered by each rank provider, and
 * the name lookups of those classes are pinned. Bundle readers are checked for rebuilding ad
 * groups and format groups from numbered keys, with defaults for missing keys. The permission and
 * activity-result contracts are covered, as are small helpers: insets, file filters, package
 * queries, audio minimum volume and the random provider.
 */
package com.brinelor.luckybootanimator;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.media.*;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import ads.AdState;
import app.audio.AudioVolumeHelper;
import app.files.PrefixFilter;
import app.hls.*;
import app.hls.HlsMediaPlaylist.*;
import app.hls.HlsMultivariantPlaylist.*;
import app.io.AcceptAllFilter;
import app.packageinfo.PackageQueryHelper;
import app.playback.bundle.*;
import app.random.SecureRandomProvider;
import app.result.contracts.*;
import app.state.InsetsCompat;
import core.TrackFormat;
import source.*;

import java.io.FileFilter;
import java.nio.file.FileVisitResult;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The HLS, bundle, codec, contract and small helper classes. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * This equals Long.MIN_VALUE + 1. The tests pass it as the start offset when no offset is
     * given.
     */
    private static final long UNSET = -9223372036854775807L;

    /**
     * The first long is the segment's start and the second its duration: segments at 0 s and at 20
     * s for 10 s give an end of 30 s below.
     */
    private static Segment seg(long start, long rel) {
        return new Segment("s", null, "", rel, 0, start, null, null, null, 0, 0, false, List.of());
    }

    /**
     * Builds a media playlist whose only varying inputs are the start offset, the segments and the
     * parts.
     */
    private static HlsMediaPlaylist media(long offset, List<Segment> segs, List<Part> parts) {
        return new HlsMediaPlaylist(0, "", List.of(), offset, true, 0, false, 0, 0, 3, 0, 0, false, false,
                false, null, segs, parts, null, Map.of());
    }

    @Test
    public void mediaPlaylistEndTimeAndStartOffsetClamp() {
        Part part = new Part("p", null, 2_000_000, 0, 10_000_000, null, null, null, 0, 0, false, false, true);
        // When parts exist, the end comes from the last part, 10 s + 2 s = 12 s, not from the 50 s
        // segment.
        assertEquals(12_000_000, media(UNSET, List.of(seg(0, 50_000_000)), List.of(part)).durationEndUs);
        List<Segment> segs = List.of(seg(0, 50_000_000), seg(20_000_000, 10_000_000));
        HlsMediaPlaylist late = media(45_000_000, segs, List.of());
        // An offset of 45 s past the 30 s end is clamped to 30 s and still counts as a start
        // offset.
        assertEquals(30_000_000, late.durationEndUs);
        assertEquals(30_000_000, late.startOffsetUs);
        assertTrue(late.hasStartOffset);
        HlsMediaPlaylist back = media(-5_000_000, segs, List.of());
        // A negative offset counts back from the end, 30 − 5 = 25 s, and is not flagged as a start
        // offset.
        assertEquals(25_000_000, back.startOffsetUs);
        assertFalse(back.hasStartOffset);
        // 30 − 40 falls below zero and is clamped to 0.
        assertEquals(0, media(-40_000_000, segs, List.of()).startOffsetUs);
        HlsMediaPlaylist unset = media(UNSET, segs, List.of());
        assertEquals(UNSET, unset.startOffsetUs);
        assertFalse(unset.hasStartOffset);
        HlsMediaPlaylist empty = media(5_000_000, List.of(), List.of());
        assertEquals(0, empty.durationEndUs);
        assertEquals(0, empty.startOffsetUs);
        // An empty playlist has end 0, clamps its offset to 0, and returns itself from copy.
        assertSame(empty, empty.copy(List.of(new k3.c_2(0, 0))));
    }

    @Test
    public void multivariantUrlsInOrderWithoutRepeatsAndCopyByStreamKeys() {
        Uri[] u = new Uri[7];
        for (int i = 1; i < 7; i++) u[i] = Uri.parse("https://h.test/" + i + ".m3u8");
        // Repeated and null URLs are placed on purpose to show that urls skips them. The order is
        // all the lists in turn: u1 and u2, then u3, u4, u5 and u6, with the repeats of u1 to u4
        // and the null left out.
        List<Rendition> variants = asList(ren(u[1]), ren(u[2]), ren(u[1]));
        List<Variant> audios = asList(var(u[3]), var(null), var(u[2]));
        List<Variant> videos = asList(var(u[4]), var(u[3]));
        List<Variant> subtitles = asList(var(u[5]), var(u[4]));
        HlsMultivariantPlaylist playlist = new HlsMultivariantPlaylist("b", List.of(), variants, audios, videos,
                subtitles, List.of(var(u[6])), null, null, false, Map.of(), List.of());
        assertEquals(asList(u[1], u[2], u[3], u[4], u[5], u[6]), playlist.urls);

        // Six keys, one of them repeated, keep four items. Variants 0 and 2 come back in list
        // order even though the keys name 2 first.
        HlsMultivariantPlaylist copy = (HlsMultivariantPlaylist) playlist.copy(asList(new k3.c_2(0, 2),
                new k3.c_2(0, 0), new k3.c_2(1, 1), new k3.c_2(2, 0), new k3.c_2(2, 0), new k3.c_2(3, 1)));
        assertEquals(asList(variants.get(0), variants.get(2)), copy.variants);
        assertEquals(List.of(videos.get(1)), copy.videos);
        assertEquals(List.of(subtitles.get(0)), copy.subtitles);
        assertTrue(copy.audios.isEmpty() && copy.closedCaptions.isEmpty());
    }

    /**
     * The URL is the only input that varies; the other fields are fixed.
     */
    private static Rendition ren(Uri url) { return new Rendition(url, null, "g", "n", "en", null); }

    private static Variant var(Uri url) { return new Variant(url, null, "n"); }

    /**
     * Registers one codec for a single MIME type at 64×48 with Robolectric's shadow codec list, so
     * that MediaCodecList queries return it.
     */
    private static void addCodec(String name, String mime, boolean encoder) {
        MediaFormat format = MediaFormat.createVideoFormat(mime, 64, 48);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(encoder).setColorFormats(new int[] {21})
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build()).build());
    }

    /**
     * Sorts a copy with RankComparator, which leaves the caller's list unchanged, and returns only
     * the names.
     */
    private static List<String> ranked(List<CodecInfo> codecs, CodecUtil.RankProvider ranker) {
        List<CodecInfo> sorted = new ArrayList<>(codecs);
        sorted.sort(new RankComparator(ranker));
        List<String> names = new ArrayList<>();
        for (CodecInfo c : sorted) names.add(c.name);
        return names;
    }

    @Test
    public void codecRankersOrderLoadedDecodersAndNamesMapCodes() throws Exception {
        addCodec("OMX.vendor.avc", "video/avc", false);
        addCodec("OMX.google.h264.encoder", "video/avc", true);
        addCodec("c2.android.hevc.decoder", "video/hevc", false);
        addCodec("OMX.google.h264.decoder", "video/avc", false);
        // The encoder appears in none of the orders below, so loadAds leaves encoders out.
        List<CodecInfo> all = new ArrayList<>(AdLoader.INSTANCE.loadAds("video/avc", false, false));
        all.addAll(AdLoader.INSTANCE.loadAds("video/hevc", false, false));
        assertEquals(asList("OMX.google.h264.decoder", "c2.android.hevc.decoder", "OMX.vendor.avc"),
                ranked(all, new TrackGroupBundleReader()));
        assertEquals(asList("OMX.google.h264.decoder", "OMX.vendor.avc", "c2.android.hevc.decoder"),
                ranked(all, new WorkRequestBundleReader()));
        // With an HEVC format, the HEVC decoder ranks first, ahead of both AVC decoders.
        assertEquals(asList("c2.android.hevc.decoder", "OMX.vendor.avc", "OMX.google.h264.decoder"),
                ranked(all, new FormatSupportChecker(new TrackFormat("video/hevc"))));

        assertEquals("nativeDisplay", AdDisplayBundleReader.displayTypeName(2));
        // The lookups' exact results are pinned here, including a NullPointerException for code 4
        // and the text "null" for the other unmatched codes.
        assertThrows(NullPointerException.class, () -> AdDisplayBundleReader.displayTypeName(4));
        assertEquals("null", AdDisplayBundleReader.displayTypeConstant(0));
        assertEquals("DROP_WORK_REQUEST", WorkRequestBundleReader.workRequestFlagName(2));
        assertEquals("null", WorkRequestBundleReader.workRequestFlagName(3));
    }

    @Test
    public void bundleReadersRebuildValuesAndDefaultMissingKeys() {
        // An empty bundle gives time 0, counts of -1 and empty arrays.
        AdState.AdGroup empty = (AdState.AdGroup) new AdDisplayBundleReader().fromBundle(new Bundle());
        assertEquals(0, empty.timeUs);
        assertEquals(-1, empty.count);
        assertEquals(-1, empty.originalCount);
        assertEquals(0, empty.uris.length + empty.states.length + empty.durationsUs.length);
        Bundle b = new Bundle();
        // The keys are field indices as strings: 0 time, 1 count, 2 URIs, 3 states, 4 durations, 5
        // resume offset, 6 server-side flag and 7 original count.
        b.putLong("0", 7);
        b.putInt("1", 2);
        b.putParcelableArrayList("2", new ArrayList<>(List.of(Uri.parse("a://1"))));
        b.putIntArray("3", new int[] {1, 0});
        b.putLongArray("4", new long[] {9});
        b.putLong("5", 11);
        b.putBoolean("6", true);
        b.putInt("7", 3);
        AdState.AdGroup g = (AdState.AdGroup) new AdDisplayBundleReader().fromBundle(b);
        assertEquals(asList(7L, 2, 3, 11L, true), asList(g.timeUs, g.count, g.originalCount,
                g.contentResumeOffsetUs, g.isServerSideInserted));
        assertEquals("a://1", g.uris[0].toString());
        assertArrayEquals(new int[] {1, 0}, g.states);
        assertArrayEquals(new long[] {9}, g.durationsUs);

        // An empty bundle gives no groups, an empty id and no formats.
        assertEquals(0, ((FormatGroupArray) new WorkRequestBundleReader().fromBundle(new Bundle())).groups.length);
        FormatGroup noKeys = (FormatGroup) new TrackGroupBundleReader().fromBundle(new Bundle());
        assertEquals("", noKeys.id);
        assertEquals(0, noKeys.formats.length);
        // Nesting runs array → key "0" list of groups → group key "0" list of formats and key "1"
        // id → format key "0" MIME type.
        Bundle format = new Bundle();
        format.putString("0", "video/avc");
        Bundle group = new Bundle();
        group.putParcelableArrayList("0", new ArrayList<>(List.of(format)));
        group.putString("1", "g1");
        Bundle array = new Bundle();
        array.putParcelableArrayList("0", new ArrayList<>(List.of(group)));
        FormatGroup read = ((FormatGroupArray) new WorkRequestBundleReader().fromBundle(array)).groups[0];
        assertEquals("g1", read.id);
        assertEquals("video/avc", read.formats[0].sampleMimeType);
    }

    @Test
    public void permissionContractMapsGrantsAndGivesEmptyMapOnCancelOrNoResults() {
        Context context = RuntimeEnvironment.getApplication();
        RequestMultiplePermissionsContract contract = new RequestMultiplePermissionsContract();
        String[] names = {"p.A", null, "p.B", "p.C"};
        Intent result = contract.createIntent(context, names);
        assertArrayEquals(names, result.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));
        result.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The map matches skipping the null name and pairing the rest, in order, with the two
        // grant results. p.C, which is left without a result, is absent.
        assertEquals(Map.of("p.A", true, "p.B", false), contract.parseResult(Activity.RESULT_OK, result));
        // A canceled result gives an empty map, as does a request intent that carries no grant
        // results.
        assertEquals(Map.of(), contract.parseResult(Activity.RESULT_CANCELED, result));
        assertEquals(Map.of(), contract.parseResult(Activity.RESULT_OK, contract.createIntent(context, names)));

        Intent data = new Intent("x");
        // The code and the same Intent instance are handed back unchanged.
        ActivityResult passed = (ActivityResult) new ActivityResultIntentContract().parseResult(5, data);
        assertEquals(5, passed.getResultCode());
        assertSame(data, passed.getData());
    }

    @Test
    public void smallHelpersFollowTheirRules() throws Exception {
        // All-zero insets return the shared EMPTY instance, and a round trip through platform
        // insets compares equal.
        assertSame(InsetsCompat.EMPTY, InsetsCompat.of(0, 0, 0, 0));
        InsetsCompat insets = InsetsCompat.of(1, 2, 3, 4);
        assertEquals(insets, InsetsCompat.fromInsets(insets.toPlatformInsets()));
        // Swapping two values gives an unequal object, so the field order matters.
        assertNotEquals(insets, InsetsCompat.of(1, 2, 4, 3));

        for (String name : asList("log.txt", "logs.txt", "log")) tmp.newFile(name);
        // Of the three names, only log.txt passes; neither logs.txt nor the bare log matches.
        assertEquals(asList("log.txt"), asList(tmp.getRoot().list(new PrefixFilter("log"))));
        // ACCEPT_ALL lets every file through as a FileFilter and returns CONTINUE as a file
        // visitor.
        assertEquals(3, tmp.getRoot().listFiles((FileFilter) AcceptAllFilter.ACCEPT_ALL).length);
        assertEquals(FileVisitResult.CONTINUE, AcceptAllFilter.ACCEPT_ALL.accept(tmp.getRoot().toPath(), null));

        Context context = RuntimeEnvironment.getApplication();
        PackageQueryHelper helper = new PackageQueryHelper(context);
        // An unknown package throws NameNotFoundException.
        assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getApplicationInfo2("no.such", 0));
        // The test's own caller is not an instant app.
        assertFalse(helper.isCallerInstantApp());
        PackageInfo other = new PackageInfo();
        other.packageName = "other.app";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = "other.app";
        other.applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        shadowOf(context.getPackageManager()).installPackage(other);
        shadowOf(context.getPackageManager()).setNameForUid(4242, "other.app");
        // Mapping calling uid 4242 to a package marked instant turns the answer to true.
        ShadowBinder.setCallingUid(4242);
        assertTrue(helper.isCallerInstantApp());

        AudioManager audio = context.getSystemService(AudioManager.class);
        shadowOf(audio).setStreamMinVolume(2);
        // The helper reports the stream minimum volume set on the shadow AudioManager.
        assertEquals(2, AudioVolumeHelper.getMinVolume(audio));

        // The provider's implementation is the current thread's ThreadLocalRandom.
        assertSame(ThreadLocalRandom.current(), new SecureRandomProvider().getImpl());
    }
}

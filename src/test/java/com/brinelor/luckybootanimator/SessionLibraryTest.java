/*
 * Checks the FFmpeg session classes and the static FFmpegKitConfig state they register in. The
 * first test snapshots and restores the history list, map and log strategy, because they are
 * static and shared by every test. The others check that SessionArguments.clone copies deeply,
 * that DispatchAdapter routes by its integer kind, and that SessionComponent, ProtoPayload and the
 * small writers return the expected objects.
 */
package com.brinelor.luckybootanimator;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.session.*;
import app.session2.NoopListener;
import app.session2.SessionRegistry;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import ffmpeg.session.*;

import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The FFmpeg session classes, DispatchAdapter and the session component. */
@RunWith(RobolectricTestRunner.class)
public class SessionLibraryTest {

    @Test
    public void sessionsGetDistinctIdsCappedHistoryAndOrderedLogs() {
        // Copies of the static history, restored in finally so sessions made here do not leak into
        // other tests.
        List<AbstractFFmpegSession> list = new ArrayList<>(FFmpegKitConfig.sessionHistoryList);
        Map<Long, AbstractFFmpegSession> map = new HashMap<>(FFmpegKitConfig.sessionHistoryMap);
        int strategy = FFmpegKitConfig.globalLogRedirectionStrategy;
        try {
            // A value of 7 is set so an FFmpegSession's log level can be seen to follow the global
            // strategy.
            FFmpegKitConfig.globalLogRedirectionStrategy = 7;
            int size = FFmpegKitConfig.sessionHistorySize;
            List<AbstractFFmpegSession> made = new ArrayList<>();
            // Makes size + 1 sessions, even indexes FFmpegSession and odd ones
            // MediaInformationSession; with a cap of 10, for example, 11 are made, the list keeps
            // made[1..10] and the map still holds made[0].
            for (int i = 0; i <= size; i++) {
                AbstractFFmpegSession s = i % 2 == 0 ? new FFmpegSession(new String[] {"-i", "x"}, null, null, null)
                        : new MediaInformationSession(new String[] {"-i", "x"});
                made.add(s);
            }
            assertEquals(size + 1, made.stream().mapToLong(s -> s.sessionId).distinct().count());
            assertEquals(made.subList(1, size + 1), FFmpegKitConfig.sessionHistoryList);
            assertSame(made.get(0), FFmpegKitConfig.sessionHistoryMap.get(made.get(0).sessionId));

            FFmpegSession cmd = (FFmpegSession) made.get(0);
            MediaInformationSession info = (MediaInformationSession) made.get(1);
            // cmd is made[0] (even index) and info is made[1] (odd), so the casts hold.
            assertTrue(cmd.isFFmpeg());
            assertEquals(7, cmd.getLogLevel());
            assertFalse(info.isFFmpeg());
            // A MediaInformationSession reports 5 whatever the global strategy is.
            assertEquals(5, info.getLogLevel());
            assertNull(info.getCallback());

            assertEquals("", cmd.getAllLogsAsString());
            cmd.addLog(new LogMessage(cmd.sessionId, 1, "one\n"));
            cmd.addLog(new LogMessage(cmd.sessionId, 1, "two"));
            // Logs are joined in the order they were added, with no separator: "one\n" + "two".
            assertEquals("one\ntwo", cmd.getAllLogsAsString());
        } finally {
            FFmpegKitConfig.globalLogRedirectionStrategy = strategy;
            FFmpegKitConfig.sessionHistoryList.clear();
            FFmpegKitConfig.sessionHistoryList.addAll(list);
            FFmpegKitConfig.sessionHistoryMap.clear();
            FFmpegKitConfig.sessionHistoryMap.putAll(map);
        }
    }

    @Test
    public void sessionArgumentsCloneIsIndependentOfItsSource() throws Exception {
        // After clone, changes to the source's primary, its entry and its list do not reach the
        // copy. The copy's backup holds the original "in.mp4" and its mode stays 1.
        SessionArguments source = new SessionArguments(new z5.a_2("in.mp4", 1, null));
        source.entries.add(new z5.a_2("entry", 2, null));
        SessionArguments copy = (SessionArguments) source.clone();
        ((z5.a_2) source.primary).a = "changed";
        ((z5.a_2) source.entries.get(0)).a = "changed";
        source.entries.add(new z5.a_2("late", 3, null));
        assertEquals("in.mp4", ((z5.a_2) copy.primary).a);
        assertEquals("in.mp4", ((z5.a_2) copy.backup).a);
        assertEquals(1, copy.entries.size());
        assertEquals("entry", ((z5.a_2) copy.entries.get(0)).a);
        assertEquals(1, copy.mode);

        JSONObject metadata = new JSONObject();
        // The JSON constructor gives mode 0, and its clone is a new object that shares the same
        // metadata instance as primary.
        SessionArguments json = new SessionArguments(metadata, new ArrayList<>(), new ArrayList<>());
        SessionArguments jsonCopy = (SessionArguments) json.clone();
        assertNotSame(json, jsonCopy);
        assertSame(metadata, jsonCopy.primary);
        assertEquals(0, jsonCopy.mode);
    }

    @Test
    public void dispatchAdapterRoutesByKindAndBuildsAudioThenVideoRenderers() {
        // Each kind (2, 0, 1) sends its target to the matching callback, and a target of the wrong
        // type for the kind throws ClassCastException.
        a60 event = new a60();
        List<Object> got = new ArrayList<>();
        new DispatchAdapter(2, event).d((qx) got::add);
        new DispatchAdapter(0, new vk2("payload")).d((s60) got::add);
        new DispatchAdapter(1, (w90) () -> got.add("d")).A(true);
        assertEquals(asList(event, "payload", "d"), got);
        assertThrows(ClassCastException.class, () -> new DispatchAdapter(0, event).d((s60) got::add));

        Context context = RuntimeEnvironment.getApplication();
        Handler handler = new Handler(Looper.getMainLooper());
        wj2 video = new wj2();
        wj2 audio = new wj2();
        // The renderers come back audio first at index 0 and video at index 1, even though video
        // is passed before audio.
        td2[] renderers = new DispatchAdapter(0, new kd0(context)).createRenderers(handler, video, audio);
        mn2 audioRenderer = (mn2) renderers[0];
        rt2 videoRenderer = (rt2) renderers[1];
        assertSame(audio, audioRenderer.listener);
        assertSame(video, videoRenderer.listener);
        assertSame(context, audioRenderer.context);
        assertSame(handler, videoRenderer.handler);

        DispatchAdapter adapter = new DispatchAdapter(0, (s7.r_2) () -> null);
        // Each e call returns a new object, even for equal arguments.
        assertNotSame(adapter.e(new v0_2(), "a,b"), adapter.e(new v0_2(), "a,b"));
        assertSame(adapter.target, ((n7.g0) adapter.zza_4()).proxy.source);
    }

    @Test
    public void sessionComponentBuildsItsGraphAndPayloadAndWritersAnswer() {
        // Every getter of a fully built component returns non-null, while a null SessionModel
        // makes buildAppCore throw NullPointerException.
        Context context = RuntimeEnvironment.getApplication();
        SessionDependencies deps = new SessionDependencies(() -> context, () -> "2.2");
        SessionComponent component = new SessionComponent(new RootComponent(), deps,
                new SessionParams(new SessionModel(), new SessionEnvironment(), "id-1"), new AppSession());
        for (Object answer : asList(component.getLocalStore(), component.getProfileSource(),
                component.getAnalytics(), component.getRemoteConfig(), component.getNotificationHub(),
                component.getMediaQueue(), component.getPaymentGate(), component.getSearchIndex(),
                component.getUiState(), component.createViewModelFactory(), component.buildAppCore())) {
            assertNotNull(answer);
        }
        SessionComponent noModel = new SessionComponent(new RootComponent(), deps,
                new SessionParams(null, new SessionEnvironment(), "id-2"), new AppSession());
        assertThrows(NullPointerException.class, noModel::buildAppCore);

        // dispatch codes answer as follows: 1 gives byte 1, 2 null, 3 schema info around this
        // default, 4 a new instance, 5 a builder, and 6 the default itself.
        ProtoPayload payload = ProtoPayload.getDefaultInstance();
        assertEquals((byte) 1, payload.dispatch(1, null));
        assertSame(payload, ((ProtoSchemaInfo) payload.dispatch(3, null)).defaultInstance);
        assertNotSame(payload, payload.dispatch(4, null));
        assertTrue(payload.dispatch(5, null) instanceof ProtoBuilder);
        assertSame(payload, payload.dispatch(6, null));
        assertNull(payload.dispatch(2, null));

        Bundle prefs = new Bundle();
        Bundle target = new Bundle();
        // The writer puts the very same bundle under the "shared_pref" key.
        new SharedPrefsBundleWriter(prefs).writeTo(target);
        assertSame(prefs, target.getBundle("shared_pref"));

        new SessionRegistry(new s4.h_2());
        NoopListener.INSTANCE.a(new h8.a_2());
        // SessionRegistry rejects a null argument with NullPointerException.
        assertThrows(NullPointerException.class, () -> new SessionRegistry(null));
    }
}

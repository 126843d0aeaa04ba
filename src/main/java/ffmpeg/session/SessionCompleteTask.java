/*
 * Runnable whose kind chooses one of several unrelated jobs, with payload and target cast to the
 * types that kind needs. Kind 0 runs an FFmpeg session on the current thread and then broadcasts
 * its outcome; kind 1 gathers audio and video track details from a MediaPlayer; kind 2 records an
 * exception with an event collector; kind 3 looks up app info and hands a property to one of two
 * service calls; kind 4 stores a computed value in an AtomicReference and wakes a waiter. Kind 5
 * sends the current screen to a remote service; kind 6 builds and starts a service's components in
 * a fixed order; any other kind calls a complete listener under a lock.
 */
package ffmpeg.session;

import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.RemoteException;

import app.convert.ConversionNotifier;

import c6.a3_2;
import c6.d2_2;
import c6.f3_2;
import c6.g2_2;
import c6.h6_2;
import c6.l3_2;
import c6.o6_2;
import c6.r5_2;
import c6.t4_2;
import c6.t5_2;
import c6.v2_2;
import c6.x2_2;
import c6.y4_2;
import c6.y6_2;
import c6.z3_2;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import f6.o;

import j2.g1_2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import t4.p_2;

import app.session.br;
import app.session.kl2;
import app.session.ma0;
import app.session.mm2;
import app.session.na0;
import app.session.nm2;
import app.session.sa0;
import app.session.vb1;
import app.session.vl2;
import app.session.wj2;

public final class SessionCompleteTask implements Runnable {
    
    public final int kind;
    
    public final Object payload;
    
    public final Object target;

    /**
     * The caller must pair kind with matching payload and target types; otherwise run fails with
     * ClassCastException.
     */
    public SessionCompleteTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The callback is captured now, so the task uses the value the session held at construction.
     */
    public SessionCompleteTask(FFmpegSession session) {
        this.kind = 0;
        this.target = session;
        this.payload = session.completeCallback;
    }

    /**
     * The sink is the target and the exception is the payload, the reverse of the kind 0 layout.
     */
    public SessionCompleteTask(mm2 audioSink, Exception exc) {
        this.kind = 2;
        this.target = audioSink;
        this.payload = exc;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The callback code below runs only after ffmpegExecute returns on this same
                // thread, and it reads whatever returnCode the session then holds.
                FFmpegKitConfig.ffmpegExecute((FFmpegSession) this.target);
                FFmpegSessionCompleteCallback completeCallback = (FFmpegSessionCompleteCallback) this.payload;
                if (completeCallback != null) {
                    // Any exception here is swallowed, including one caused by a null notifier or
                    // context, so the task still finishes normally.
                    try {
                        ConversionNotifier notifier = completeCallback.notifier;
                        FFmpegSession session = (FFmpegSession) this.target;
                        ReturnCode returnCode = session.returnCode;
                        // Worked cases: value 0 sends "success"; value 255 sends "canceled"; a
                        // null returnCode or any other value, such as 1, sends "failed".
                        notifier.context.sendBroadcast(returnCode != null && returnCode.value == 0 ? new Intent("success") : (returnCode == null || returnCode.value != 255) ? new Intent("failed") : new Intent("canceled"));
                    } catch (Exception e) {
                    }
                }
                return;
            case 1:
                ma0 playerWrapper = (ma0) this.payload;
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                HashMap sharedMap = ma0.M;
                // Metadata is gathered only when the value looked up for br.v1 is Boolean true,
                // the wrapper's w is set and a player was given; a null lookup result would throw
                // here.
                if (((Boolean) p_2.d.c.a(br.v1)).booleanValue() && playerWrapper.w != null && mediaPlayer != null) {
                    MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                    if (trackInfo != null) {
                        HashMap metadata = new HashMap();
                        for (MediaPlayer.TrackInfo info : trackInfo) {
                            if (info != null) {
                                int trackType = info.getTrackType();
                                // Track type 1 (video in MediaPlayer.TrackInfo) and type 2 (audio)
                                // are read; tracks of other types, and tracks without a format,
                                // are skipped. A later track of the same type overwrites the
                                // earlier keys.
                                if (trackType != 1) {
                                    if (trackType != 2) {
                                        continue;
                                    } else {
                                        MediaFormat format = info.getFormat();
                                        if (format == null) {
                                            continue;
                                        } else {
                                            if (format.containsKey("mime")) {
                                                metadata.put("audioMime", format.getString("mime"));
                                            }
                                            // The codecs-string key is read only on API 30 and
                                            // above.
                                            if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                metadata.put("audioCodec", format.getString("codecs-string"));
                                            }
                                        }
                                    }
                                } else {
                                    MediaFormat format = info.getFormat();
                                    if (format == null) {
                                        continue;
                                    } else {
                                        if (format.containsKey("frame-rate")) {
                                            // getFloat throws ClassCastException when the rate is
                                            // stored as an integer, so the fallback reads it as an
                                            // int; for example, an int 30 gives "30" and a float
                                            // 29.97 gives "29.97".
                                            try {
                                                metadata.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                            } catch (ClassCastException unused) {
                                                metadata.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                            }
                                        }
                                        if (format.containsKey("bitrate")) {
                                            // The bitrate is also kept on the wrapper as L, and
                                            // the metadata string is built from that stored value.
                                            playerWrapper.L = Integer.valueOf(format.getInteger("bitrate"));
                                            metadata.put("bitRate", String.valueOf(playerWrapper.L));
                                        }
                                        if (format.containsKey("width") && format.containsKey("height")) {
                                            // For example, width 1920 and height 1080 give
                                            // "1920x1080"; the resolution is recorded only when
                                            // both keys are present.
                                            metadata.put("resolution", format.getInteger("width") + "x" + format.getInteger("height"));
                                        }
                                        if (format.containsKey("mime")) {
                                            metadata.put("videoMime", format.getString("mime"));
                                        }
                                        if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                            metadata.put("videoCodec", format.getString("codecs-string"));
                                        }
                                    }
                                }
                            }
                        }
                        // The event is sent only when at least one key was collected.
                        if (!metadata.isEmpty()) {
                            playerWrapper.w.o("onMetadataEvent", metadata);
                        }
                    }
                }
                // This runs even when collection was skipped, so f() fires on every kind 1 run
                // that has a J.
                na0 playerListener = ((ma0) this.payload).J;
                if (playerListener != null) {
                    ((sa0) playerListener).f();
                }
                return;
            case 2:
                nm2 sinkListener = ((mm2) this.target).b;
                Exception exc = (Exception) this.payload;
                int unusedValue = vb1.a;
                vl2 collector = ((wj2) sinkListener).t.p;
                kl2 eventTime = collector.H();
                // The exception is wrapped in a g1_2 along with the event time from collector.H()
                // and the value 3, then passed to E under event id 1029.
                collector.E(eventTime, 1029, new g1_2(eventTime, exc, 3));
                return;
            case 3:
                ((z3_2) this.payload).t.a();
                // t.a() always runs first. The branch then depends on the target's v.w(): when it
                // is null the property goes to i, otherwise to l. Both branches need app info for
                // the property's t, and they do nothing when u returns null.
                if (((c6.c_2) this.target).v.w() == null) {
                    o6_2 propertyService = ((z3_2) this.payload).t;
                    c6.c_2 property = (c6.c_2) this.target;
                    propertyService.getClass();
                    String appId = property.t;
                    m5.l_2.h(appId);
                    y6_2 appInfo = propertyService.u(appId);
                    if (appInfo != null) {
                        propertyService.i(property, appInfo);
                        return;
                    }
                    return;
                }
                o6_2 targetService = ((z3_2) this.payload).t;
                c6.c_2 targetProperty = (c6.c_2) this.target;
                targetService.getClass();
                String targetAppId = targetProperty.t;
                m5.l_2.h(targetAppId);
                y6_2 targetAppInfo = targetService.u(targetAppId);
                if (targetAppInfo != null) {
                    targetService.l(targetProperty, targetAppInfo);
                    return;
                }
                return;
            case 4:
                AtomicReference atomicReference = (AtomicReference) this.target;
                // The value is set while holding the reference's monitor, and notify sits in
                // finally, so a thread waiting on that same reference is woken even when computing
                // the value throws; the exception still propagates.
                synchronized (atomicReference) {
                    try {
                        ((AtomicReference) this.target).set(((t4_2) this.payload).t.z.j(((t4_2) this.payload).t.j().g(), d2_2.J));
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                return;
            case 5:
                r5_2 screenReporter = (r5_2) this.payload;
                g2_2 remoteService = screenReporter.w;
                // With no remote service, a failure is logged and nothing is sent.
                if (remoteService == null) {
                    screenReporter.t.t().y.a("Failed to send current screen to service");
                    return;
                }
                try {
                    y4_2 screen = (y4_2) this.target;
                    // A null screen is sent as 0L with null names, still tagged with the package
                    // name.
                    if (screen == null) {
                        remoteService.s2(0L, null, null, screenReporter.t.t.getPackageName());
                    } else {
                        remoteService.s2(screen.c, screen.a, screen.b, screenReporter.t.t.getPackageName());
                    }
                    ((r5_2) this.payload).m();
                    return;
                } catch (RemoteException e) {
                    ((r5_2) this.payload).t.t().y.b(e, "Failed to send current screen to the service");
                    return;
                }
            case 6:
                // Each component is created, has d() called on it, and only then is stored on the
                // service; settings.v receives the service's host after l_2.h is given that host.
                o6_2 service = (o6_2) this.payload;
                service.y().b();
                service.D = new f3_2(service);
                c6.k_2 store = new c6.k_2(service);
                store.d();
                service.v = store;
                c6.f_2 settings = service.J();
                l3_2 host = service.t;
                m5.l_2.h(host);
                settings.v = host;
                t5_2 sessionStore = new t5_2(service);
                sessionStore.d();
                service.B = sessionStore;
                c6.b_2 tracker = new c6.b_2(service);
                tracker.d();
                service.y = tracker;
                v2_2 component = new v2_2(service, 1);
                component.d();
                service.A = component;
                h6_2 scheduler = new h6_2(service);
                scheduler.d();
                service.x = scheduler;
                service.w = new x2_2(service);
                // Differing J and K counts are logged as a warning, but initialization still
                // continues.
                if (service.J != service.K) {
                    service.t().y.c(Integer.valueOf(service.J), Integer.valueOf(service.K), "Not all upload components initialized");
                }
                // F is set before the store work and the C() call that follow.
                service.F = true;
                o6_2 initializedService = (o6_2) this.payload;
                initializedService.y().b();
                c6.k_2 storeRef = initializedService.v;
                o6_2.H(storeRef);
                storeRef.P();
                // The last-upload value is stamped with the current time only when it still reads
                // 0, so an existing timestamp is kept.
                if (initializedService.B.z.a() == 0) {
                    a3_2 lastUpload = initializedService.B.z;
                    ((q5.c_2) initializedService.z()).getClass();
                    lastUpload.b(System.currentTimeMillis());
                }
                initializedService.C();
                return;
            default:
                // Reading v and calling h happen together while holding the payload's u lock, so
                // any other code that changes v while holding u cannot slip in between them.
                synchronized (((o) this.payload).u) {
                    f6.d_2 completeListener = ((o) this.payload).v;
                    if (completeListener != null) {
                        completeListener.h((f6.h_2) this.target);
                    }
                }
                return;
        }
    }
}

/*
 * Routes calls for several unrelated interfaces to a single target object, casting target and
 * arguments to the type each method expects, so a caller must pair the right target with the
 * interface it uses. kind matters only in d, where it picks between two casts. createRenderers
 * reads the context from a kd0 host and returns a two-element td2 array: first an mn2 built with
 * the audio listener and a jn2 factory, then an rt2 built with the video listener.
 */
package ffmpeg.session;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

import n7.g0;

import s7.o;
import s7.q_2;
import s7.r_2;

import app.session.a60;
import app.session.bf0;
import app.session.bw1;
import app.session.em2;
import app.session.er0;
import app.session.hm2;
import app.session.jn2;
import app.session.kd0;
import app.session.mn2;
import app.session.nq0;
import app.session.qx;
import app.session.rt2;
import app.session.s60;
import app.session.td2;
import app.session.v0_2;
import app.session.vk2;
import app.session.vv0;
import app.session.w90;
import app.session.wj2;
import app.session.xg0;
import app.session.yv1;
import app.session.zj2;

public final class DispatchAdapter implements er0, bf0, bw1, vv0, r_2 {
    
    public final int kind;
    
    public final Object target;

    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The boolean argument is ignored; every call just invokes d() on the target as a w90.
     */
    @Override
    public final void A(boolean bool) {
        ((w90) this.target).d();
    }

    public final td2[] createRenderers(Handler handler,
                                       wj2 videoListener,
                                       wj2 audioListener) {
        kd0 host = (kd0) this.target;
        Context context = host.v;
        em2 sink = em2.b;
        hm2[] exts = new hm2[0];
        xg0 builder = new xg0();
        // Both tests read the same static em2.b, so the array is built only when that value is
        // non-null; otherwise a NullPointerException with this message is thrown.
        if (sink != null || sink != null) {
            builder.t = sink;
            builder.v = new nq0(exts);
            jn2 factory = new jn2(builder);
            mn2 audio = new mn2(context, handler, audioListener, factory);
            Context ctx = host.v;
            rt2 video = new rt2(ctx, handler, videoListener);
            return new td2[]{audio, video};
        }
        throw new NullPointerException("Both parameters are null");
    }

    
    /**
     * kind 2 expects an a60 target and a qx handler; every other kind expects a vk2 target and an
     * s60 handler, which receives frame.g. A mismatched pairing fails with ClassCastException.
     */
    @Override
    public final void d(Object handler) {
        switch (this.kind) {
            case 2:
                a60 raw = (a60) this.target;
                ((qx) handler).C0(raw);
                return;
            default:
                vk2 frame = (vk2) this.target;
                s60 listener = (s60) handler;
                int index = zj2.Y;
                listener.n(frame.g);
        }
    }

    
    /**
     * The returned iterator is a new yv1 holding this adapter together with the given proto and
     * digest.
     */
    @Override
    public final Iterator e(v0_2 proto,
                            CharSequence digest) {
        return new yv1(this, proto, digest);
    }

    /**
     * Works only when the target is itself an r_2; the result of q_2.a on it is wrapped in a new
     * g0.
     */
    @Override
    public final Object zza_4() {
        o proxy = q_2.a((r_2) this.target);
        return new g0(proxy);
    }
}

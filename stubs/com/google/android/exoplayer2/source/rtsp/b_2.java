// Stand-in for the player library's RTSP part; only its nested interface type (a_2) is named.
package com.google.android.exoplayer2.source.rtsp;

public final class b_2 {

    public interface a_2 {
    }
}

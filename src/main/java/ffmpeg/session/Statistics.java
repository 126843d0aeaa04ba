/*
 * Mutable progress snapshot for one session id: frame number, fps, quality, size, time, bitrate
 * and speed, all set by the constructor and all printed by toString.
 */
package ffmpeg.session;

public final class Statistics {
    public long sessionId;
    public int videoFrameNumber;
    public float videoFps;
    public float videoQuality;
    public long size;
    public int time;
    public double bitrate;
    public double speed;

    /**
     * videoFps and videoQuality are adjacent floats, and bitrate and speed are adjacent doubles,
     * so swapping either pair still compiles but stores the values in the wrong fields.
     */
    public Statistics(long sessionId, int videoFrameNumber, float videoFps, float videoQuality, long size, int time, double bitrate, double speed) {
        this.sessionId = sessionId;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.videoQuality = videoQuality;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    
    @Override
    public final String toString() {
        return "Statistics{" +
            "sessionId=" + sessionId +
            ", videoFrameNumber=" + videoFrameNumber +
            ", videoFps=" + videoFps +
            ", videoQuality=" + videoQuality +
            ", size=" + size +
            ", time=" + time +
            ", bitrate=" + bitrate +
            ", speed=" + speed +
            '}';
    }
}

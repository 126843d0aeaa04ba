/*
 * Session lifecycle states; AbstractFFmpegSession sets CREATED on construction.
 */
package ffmpeg.session;

public enum SessionState {
   
    CREATED,

   
    RUNNING,

   
    FAILED,

   
    COMPLETED

}

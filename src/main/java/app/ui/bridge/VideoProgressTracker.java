/*
 * Each run reads the position from activity.o, reports it as video_viewed and as a percentage
 * through activity.q, updates activity.h, and reposts itself one second later on activity.l.
 */
package app.ui.bridge;

import android.util.Log;

import com.vungle.warren.ui.VungleActivity;

import java.util.Locale;

/* 每秒上报一次当前视频播放进度并更新进度条的 runnable */
public class VideoProgressTracker implements Runnable {

    public final VungleActivity activity;
    public float videoDuration;

    public VideoProgressTracker(VungleActivity activity) {
        this.activity = activity;
        // -2 表示尚未读取视频时长
        videoDuration = -2;
    }

    @Override
    public void run() {
        if (activity.o != null) {
            try {
                int currentPosition = activity.o.getCurrentPosition();
                // The duration is fetched once, on the first run, while the field still holds -2.
                if (videoDuration == -2) {
                    videoDuration = activity.o.getDuration();
                }
                // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
                String currentPositionFormatted = String.format(Locale.ENGLISH, "%d",
                        currentPosition);
                activity.q.a("video_viewed", currentPositionFormatted);

                // Float division: 4500 of a 30000 duration gives 15; a duration of 0 yields
                // Infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
                int videoPercentage = (int) (currentPosition / videoDuration * 100);
                activity.q.a(videoPercentage);
                activity.h.setMax((int) videoDuration);
                activity.h.setProgress(currentPosition);
                // The loop lives only through this repost; a null activity.o or an
                // IllegalStateException ends it.
                activity.l.postDelayed(this, 1000);
            } catch (IllegalStateException e) {
                Log.v("VungleActivity",
                        "IllegalStateException while reporting progress indicates activity was killed via SIGKILL.");
            }
        }
    }
}

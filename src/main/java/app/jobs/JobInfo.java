/*
 * Holds one job's scheduling settings. The defaults are priority 2, network type 1 and no delay,
 * and the extras Bundle starts empty.
 */
package app.jobs;

import android.os.Bundle;
import android.util.Log;

/**
 * Schedule任务, 持有的数据信息类.
 *
 * <p>
 *  用于配置job(例如输入参数, delays, timing and so on)
 */
public class JobInfo  implements Cloneable {

    public final String tag;

    public Bundle extras = new Bundle();

    public boolean persisted;

    public long delayMillis = 0;

    public long intervalMillis;

    public long flexMillis;

    public int priority = 2;

    public int networkType = 1;

    public JobInfo(String tag) {
        this.tag = tag;
    }

    public JobInfo copy() {
        try {
            // Object.clone makes a shallow copy, so the copy shares the same extras Bundle.
            return (JobInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("JobInfo", Log.getStackTraceString(e));
        }
        return null;
    }
}

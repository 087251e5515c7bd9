/*
 * Runs app initialization as a schedulable job. createJobInfo builds a persisted, priority-4 job
 * whose tag DefaultJobFactory maps back to this class, and run checks for an appID before calling
 * initialize on the listener.
 */
package app.jobs;

import android.os.Bundle;

import app.AppController.AppLifecycle;

/**
 * Required extras:
 *    "appID", as String
 */
public class AppInitJob implements JobRunner {

    public AppInitListener listener;

    public AppInitJob(AppInitListener initListener) {
        this.listener = initListener;
    }

    @Override
    public int run(Bundle args, JobCallback callback) {
        // Args error:
        if (args.getString("appID", null) == null) {
            return 1;
        }

        // The listener must also implement AppLifecycle, or this cast throws ClassCastException.
        AppLifecycle lifecycle = (AppLifecycle) listener;
        lifecycle.initialize();
        return 0;
    }

    public static JobInfo createJobInfo(String appId) {
        Bundle extras = new Bundle();
        extras.putString("appID", appId);

        JobInfo info = new JobInfo("d.g.b.y.g");
        info.extras = extras;
        info.persisted = true;
        info.priority = 4;
        return info;
    }

    public static interface AppInitListener {}
}

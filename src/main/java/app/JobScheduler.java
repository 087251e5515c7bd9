package app;

import android.os.Handler;
import android.os.Looper;

import java.util.PriorityQueue;

import app.jobs.DefaultJobFactory;
import app.jobs.JobCallback;
import app.jobs.JobInfo;
import app.jobs.tasks.JobTask;

/**
 * Runs scheduled jobs on the given looper once their delay has passed; jobs that are due together
 * run highest priority first. Each job gets this scheduler as its callback, to schedule again.
 */
public class JobScheduler implements JobCallback {
    public final DefaultJobFactory factory;
    public final Handler handler;
    private final PriorityQueue<JobTask> due = new PriorityQueue<>();

    public JobScheduler(DefaultJobFactory factory, Looper looper) {
        this.factory = factory;
        this.handler = new Handler(looper);
    }

    public void schedule(JobInfo info) {
        handler.postDelayed(() -> {
            due.add(new JobTask(info, this));
            handler.post(this::runDue);
        }, info.delayMillis);
    }

    private void runDue() {
        JobTask task;
        while ((task = due.poll()) != null) {
            task.run();
        }
    }
}

package app.jobs.tasks;

import app.JobScheduler;
import app.jobs.JobInfo;

/** A scheduled job: its runner comes from the scheduler's factory by the job's tag. */
public class JobTask extends PriorityJob {
    public final JobInfo jobInfo;
    public final JobScheduler scheduler;

    public JobTask(JobInfo jobInfo, JobScheduler scheduler) {
        this.jobInfo = jobInfo;
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.factory.createJob(jobInfo.tag).run(jobInfo.extras, scheduler);
    }
}

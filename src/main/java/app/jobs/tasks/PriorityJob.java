/*
 * Orders runnable jobs by their JobInfo priority, with higher values first.
 */
package app.jobs.tasks;

public abstract class PriorityJob implements Comparable, Runnable {

    /**
     * Orders by JobInfo.priority, higher priority first.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof PriorityJob) {
            Integer self = ((JobTask) this).jobInfo.priority;
            Integer that = ((JobTask) o).jobInfo.priority;
            // reversed order
            return that.compareTo(self);
        }
        return -1;
    }
}

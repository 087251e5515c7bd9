/*
 * Passed to runners; SendReportsJob casts it to JobScheduler to reschedule.
 */
package app.jobs;

public interface JobCallback {

}

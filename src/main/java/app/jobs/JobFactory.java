/*
 * DefaultJobFactory implements this, building a runner for each job tag.
 */
package app.jobs;

public interface JobFactory {}

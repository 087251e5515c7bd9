package app.jobs;

import android.os.Bundle;

/**
 * The int result is a status code: 0 for success and nonzero otherwise.
 */
public interface JobRunner {

    /*
     * 根据给定的bundle, 执行此job.
     *
     * @param extras : 和Job相关的参数容器
     * @param callback : 回调
     *
     */
    int run(Bundle extras, JobCallback callback);
}

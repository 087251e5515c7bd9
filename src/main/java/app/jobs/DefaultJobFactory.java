/*
 * Turns a job tag into a new JobRunner, handing it the context, cache or listener given to this
 * factory. Tags are matched by prefix, so a tag with a suffix still resolves. The four prefixes
 * differ only in their last character, so the order of the checks never changes the result.
 */
package app.jobs;

import android.text.TextUtils;

import app.AppContext;
import app.vungle.cache.Cache;

public class DefaultJobFactory implements JobFactory {

    public final AppContext context;
    public final Cache store;
    public final AppInitJob.AppInitListener listener;

    public DefaultJobFactory(AppContext context, Cache store, AppInitJob.AppInitListener listener) {
        this.context = context;
        this.store = store;
        this.listener = listener;
    }

    public JobRunner createJob(String jobTag) {
        // Null and empty tags are both rejected here, before any prefix test.
        if (TextUtils.isEmpty(jobTag)) {
            throw new IllegalArgumentException("Job tag is not specified");
        }

        if (jobTag.startsWith("d.g.b.y.g")) {
            return new AppInitJob(listener);
        }

        if (jobTag.startsWith("d.g.b.y.b")) {
            return new ContextJob(context);
        }

        if (jobTag.startsWith("d.g.b.y.h")) {
            return new SendReportsJob(context);
        }

        if (jobTag.startsWith("d.g.b.y.a")) {
            return new CacheJob(store, context);
        }

        throw new IllegalArgumentException("Unknown Job Type " + jobTag);
    }
}

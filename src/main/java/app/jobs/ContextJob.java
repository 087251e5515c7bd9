package app.jobs;

import android.os.Bundle;

import app.AppContext;
import app.vungle.cache.FileCache;

/**
 * Makes a cache folder in the context's store. Required extras:
 *    "directory", as String
 */
public class ContextJob implements JobRunner {
    public final AppContext context;

    public ContextJob(AppContext context) {
        this.context = context;
    }

    @Override
    public int run(Bundle extras, JobCallback callback) {
        String directory = extras.getString("directory", null);
        if (directory == null) {
            return 1;
        }
        ((FileCache) context.store).getDirectory(directory);
        return 0;
    }
}

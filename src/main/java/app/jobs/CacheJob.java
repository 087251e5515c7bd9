/*
 * Job runner that empties one folder of the file store, named by its extras, and reports the
 * outcome as its return code.
 */
package app.jobs;

import android.os.Bundle;

import java.io.FileNotFoundException;

import app.AppContext;
import app.vungle.cache.Cache;
import app.vungle.cache.FileCache;

/**
 * Clears a cache folder. Required extras:
 *    "directory", as String
 */
public class CacheJob implements JobRunner {
    public final Cache store;
    public final AppContext context;

    public CacheJob(Cache store, AppContext context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public int run(Bundle extras, JobCallback callback) {
        String directory = extras.getString("directory", null);
        // Without a folder name nothing is cleared and the result is 1.
        if (directory == null) {
            return 1;
        }
        try {
            ((FileCache) store).clearDirectory(directory);
        } catch (FileNotFoundException e) {
            // A missing folder yields 2; otherwise the job returns 0.
            return 2;
        }
        return 0;
    }
}

package app;

import java.io.File;

import app.model.ReportEntry;
import app.vungle.cache.Cache;
import app.vungle.cache.FileCache;

/** What the ad SDK's jobs share: the file store of its cached entries. */
public class AppContext {
    public final Cache store;

    public AppContext(FileCache store) {
        this.store = store;
    }

    /** Removes the stored file of a sent report. */
    public void delete(ReportEntry entry) {
        new File(((FileCache) store).getVungleDir(), entry.getId() + ReportEntry.class.getSimpleName()).delete();
    }
}

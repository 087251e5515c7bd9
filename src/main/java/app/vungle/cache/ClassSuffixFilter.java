package app.vungle.cache;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A fancy FilenameFilter that will return files satisfying the responsibility of the FilenameFilter
 * passed plus the ending extension for a given class.
 */
public class ClassSuffixFilter implements FilenameFilter {

    public final FilenameFilter filter;
    public final Class type;

    public ClassSuffixFilter(CacheOwner fileCache, FilenameFilter filter, Class type) {
        this.filter = filter;
        this.type = type;
    }

    @Override
    public boolean accept(File dir, String name) {
        // A null inner filter accepts every name, so only the suffix decides. For type Payload,
        // "xPayload" and "a.Payload" pass but "payload" does not.
        boolean valid = filter == null || filter.accept(dir, name);
        return valid && name.endsWith(type.getSimpleName());
    }

}

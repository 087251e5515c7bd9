/*
 * Manages cache files under a "vungle" folder inside a given base directory, making folders when
 * they are first needed. The constructor creates that folder right away. getVungleDir checks
 * baseDir on every call and throws when it is null, so every other method fails the same way.
 * getDirectory and clearDirectory work on named subfolders, and loadAll turns matching files into
 * Payload objects by reflection.
 */
package app.vungle.cache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class FileCache implements Cache, CacheOwner {

    public File baseDir;

    public FileCache(File baseDir) {
        this.baseDir = baseDir;
        d.d.b.b.c0.Utils.makeDirs(getVungleDir());
    }

    public void clearDirectory(String dirName) throws FileNotFoundException {
        File rootDirectory = getVungleDir();
        File[] listFiles = rootDirectory.listFiles();
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // cleared.
        if (listFiles == null) {
            return;
        }
        for (File listFile : listFiles) {
            // Only direct children whose name matches exactly are removed, and plain files with
            // that name are kept.
            if (listFile.isDirectory() && listFile.getName().equals(dirName)) {
                d.d.b.b.c0.Utils.deleteRecursively(listFile);
            }
        }
    }

    public File getDirectory(String dirName) {
        File rootDirectory = getVungleDir();
        File requestedDirectory = new File(rootDirectory.getPath() + File.separator + dirName);
        if (!requestedDirectory.exists()) {
            // The result of mkdir is ignored, so the returned File may still not exist if creation
            // failed.
            requestedDirectory.mkdir();
        }
        return requestedDirectory;
    }

    public File getVungleDir() {
        File internalDir;
        if (baseDir != null) {
            internalDir = baseDir;
        } else {
            throw new IllegalStateException("Context has expired, cannot continue.");
        }

        File vungleDir = new File(internalDir.getPath() + File.separator + "vungle");
        if (!vungleDir.exists()) {
            vungleDir.mkdir();
        }
        return vungleDir;
    }

    /**
     * Builds an entry of the type from each file of the vungle folder whose name ends with the
     * type's simple name; the id is the name before that suffix.
     */
    @Override
    public <T extends Payload> List<T> loadAll(Class<T> type) {
        List<T> entries = new ArrayList<>();
        File[] files = getVungleDir().listFiles(new ClassSuffixFilter(this, null, type));
        if (files == null) {
            return entries;
        }
        for (File file : files) {
            String name = file.getName();
            // Strips the class-name suffix. For example, "abcAdAsset" loaded as a type named
            // AdAsset gives the id "abc".
            String id = name.substring(0, name.length() - type.getSimpleName().length());
            try {
                // The type must have a public constructor taking (String, byte[]), or reflection
                // fails here.
                entries.add(type.getConstructor(String.class, byte[].class).newInstance(id, Files.readAllBytes(file.toPath())));
            } catch (IOException | ReflectiveOperationException e) {
                // A single unreadable or unbuildable file aborts the whole load, and no partial
                // list is returned.
                throw new IllegalStateException("Cannot load " + file, e);
            }
        }
        return entries;
    }
}

package app.vungle.cache;

import java.io.File;
import java.io.FileNotFoundException;

public class FileCache implements Cache {

    public File baseDir;

    public FileCache(File baseDir) {
        this.baseDir = baseDir;
        // This resolves and creates the vungle root first, so a null baseDir throws
        // IllegalStateException from the constructor.
        d.d.b.b.c0.d_2.c(getVungleDir());
    }

    /**
     * Only direct subfolders with exactly this name are passed on; a plain file with that name is
     * kept. A missing or unreadable root returns without error.
     */
    public void clearDirectory(String dirName) throws FileNotFoundException {
        File rootDirectory = getVungleDir();
        File[] listFiles = rootDirectory.listFiles();
        if (listFiles == null) {
            return;
        }
        for (File listFile : listFiles) {
            if (listFile.isDirectory() && listFile.getName().equals(dirName)) {
                d.d.b.b.c0.d_2.a(listFile);
            }
        }
    }

    public File getDirectory(String getDirectory) {
        File rootDirectory = getVungleDir();
        File requestedDirectory = new File(rootDirectory.getPath() + File.separator + getDirectory);
        if (!requestedDirectory.exists()) {
            // mkdir makes only the last level; getVungleDir has already made the vungle root.
            requestedDirectory.mkdir();
        }
        return requestedDirectory;
    }

    /**
     * Each call rebuilds baseDir/vungle and recreates it if it is gone.
     */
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
}

package app.vungle.download;

import android.content.Context;

import java.io.File;

/** Names the folder that downloads go to. */
public abstract class DownloadDirProvider {
    public final Context context;

    public DownloadDirProvider(Context context) {
        this.context = context;
    }

    public abstract File getDownloadDir();
}

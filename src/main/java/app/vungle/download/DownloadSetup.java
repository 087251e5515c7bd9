package app.vungle.download;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadSetup extends DownloadDirProvider{

    public DownloadSetup(Context context) {
        super(context);

        List<Bundle> settings = new ArrayList<>();
        // Concurrent download limit of 5
        Bundle concurrent = new Bundle();
        concurrent.putInt("com.tonyodev.fetch.action_type", 321);
        concurrent.putInt("com.tonyodev.fetch.extra_concurrent_download_limit", 5);
        settings.add(concurrent);

        // Logging switched on
        Bundle debug = new Bundle();
        debug.putInt("com.tonyodev.fetch.action_type", 320);
        debug.putBoolean("com.tonyodev.fetch.extra_logging_id", true);
        settings.add(debug);

        // Each bundle goes to the same call on its own, in list order: the concurrency limit
        // first, then logging.
        for(Bundle bundle: settings){
            d.f.a.e.a(context, bundle);
        }
    }

    @Override
    public File getDownloadDir(){
        // Resolves a "downloads_vungle" folder under the external cache dir, or under the app's
        // own cache dir while shared storage is unavailable; nothing here creates that folder.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir.getPath() + File.separator + "downloads_vungle");
    }

}

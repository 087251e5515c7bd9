/*
 * Callback contract for download progress, for failures identified by download id, and for the
 * finished file.
 */
package app.vungle.download;

import java.io.File;

public interface DownloadEvents {

    interface DownloadListener2{

        void onProgress(int progress, int etaInMilliSeconds);

        void onError(long downloadId, Throwable throwable);

        void onComplete(File file);
    }



}

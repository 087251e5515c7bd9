/*
 * Uploads each stored ReportEntry in turn and deletes it once the server answers HTTP 200. A
 * non-200 reply with a positive retry delay ends the run and reschedules this job through the
 * callback. An IOException ends it with code 2. A failed entry with no retry delay stays stored,
 * and the loop moves on to the next one.
 */
package app.jobs;

import android.os.Bundle;
import android.util.Log;

import app.AppContext;
import app.JobScheduler;
import app.vungle.cache.CacheOwner;
import app.model.ReportEntry;
import app.vungle.download.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;

import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * Sends every stored report.
 * If the server answers with a retry delay, the job is scheduled again after that delay.
 */
public class SendReportsJob implements JobRunner {

    public AppContext context;

    public SendReportsJob(AppContext context) {
        this.context = context;
    }

    @Override
    public int run(Bundle bundle, JobCallback callback) {
        Log.d("d.g.b.y.h", "SendReportsJob: Current directory snapshot");

        // context.store must be a CacheOwner for loadAll to be reached; otherwise this cast
        // throws.
        CacheOwner cacheOwner = (CacheOwner) context.store;

        for (ReportEntry entry : cacheOwner.loadAll(ReportEntry.class)) {
            try {
                Response<JsonObject> response = HttpRequest.report(entry.toRequestBody()).execute();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    context.delete(entry);
                } else {
                    // response not 200
                    long expect = HttpRequest.getRetryAfter(response);
                    if (expect > 0) {
                        // The new job carries this class's tag, so the factory recreates a
                        // SendReportsJob. Entries not yet sent remain stored for that later run.
                        JobInfo info = createJobInfo();
                        info.delayMillis = expect;
                        JobScheduler scheduler = (JobScheduler) callback;
                        scheduler.schedule(info);
                        return 1;
                    }
                }
            } // we'll retry later.
            catch (IOException ie) {
                Log.e("d.g.b.y.h", Log.getStackTraceString(ie));
                return 2;
            }
        }

        // Reached when no retry was scheduled and no IOException occurred, including when there
        // are no stored entries.
        return 0;
    }

    public static JobInfo createJobInfo() {
        JobInfo info = new JobInfo("d.g.b.y.h");
        info.persisted = true;
        info.priority = 5;
        info.intervalMillis = 30 * 1000L;
        info.networkType = 1;
        return info;
    }
}

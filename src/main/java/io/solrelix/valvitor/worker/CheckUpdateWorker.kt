/*
 * Fetches release JSON from the "update_url" setting, or a fixed fallback endpoint, and compares
 * its tag_name with the built-in version "0.3.7". When the tag is newer, it stores the first
 * asset's download URL and the tag in the settings preferences. Otherwise it sets version_name to
 * "0.3.7" and leaves download_url as it was. Any network or JSON error is appended to logcat.txt
 * and returns failure.
 */
package io.solrelix.valvitor.worker

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.pref.SpManager
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class CheckUpdateWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = coroutineScope {
        try {
            val client = OkHttpClient()

            val request: Request = Request.Builder()
                .url(SpManager.getInstance(applicationContext).settingSP.getString("update_url", "https://api.github.com/repos/example-dev/ValviTor/releases/latest")!!)
                .build()

            // This is a blocking call on the worker's thread, and an error status is not checked
            // before parsing.
            val response: Response = client.newCall(request).execute()
            val body = JSONObject(response.body!!.string())

            // A body without tag_name throws JSONException here, so nothing is stored.
            val tagName = body.getString("tag_name")
            val sp = SpManager.getInstance(applicationContext)

            // Versions are compared part by part, as numbers where both parts are numbers, so
            // "0.3.10" counts as newer than "0.3.7".
            if (isNewer(tagName, "0.3.7")) {
                val assets = body.getJSONArray("assets")
                // An empty assets array throws here, before either preference is written.
                val downloadUrl = assets.getJSONObject(0).getString("browser_download_url")

                // These are two separate edits, so each key is applied on its own.
                sp.settingSP.edit { putString("download_url", downloadUrl) }
                sp.settingSP.edit { putString("version_name", tagName) }
            } else {
                sp.settingSP.edit { putString("version_name", "0.3.7") }
            }

            Result.success()
        } catch (e: Exception) {
            // Append the stack trace to logcat.txt in the app's files directory
            val file = File(applicationContext.filesDir, "logcat.txt")
            if (!file.exists()) {
                file.createNewFile()
            }
            FileOutputStream(file, true).use {
                it.write(Log.getStackTraceString(e).toByteArray())
            }
            Result.failure()
        }
    }

    /** True when [tag] is a later version than [current]; a missing part counts as "0". */
    private fun isNewer(tag: String, current: String): Boolean {
        val latest = tag.split('.')
        val running = current.split('.')
        for (i in 0 until maxOf(latest.size, running.size)) {
            val a = latest.getOrElse(i) { "0" }
            val b = running.getOrElse(i) { "0" }
            val x = a.toIntOrNull()
            val y = b.toIntOrNull()
            // Parts are compared as text when either is not a number. For example, "v0" against
            // "0" is newer because 'v' sorts after '0'.
            val order = if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
            if (order != 0) return order > 0
        }
        // Equal versions are not newer.
        return false
    }
}

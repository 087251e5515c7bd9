/*
 * Handles removal of one package named by the "pkgName" input. Its database row is marked deleted
 * rather than removed, and the shared-preferences file named after the package is cleared.
 * Failures, including a missing input, are appended to logcat.txt and reported as failure.
 */
package io.solrelix.valvitor.worker

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.solrelix.valvitor.data.AppDatabase
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.coroutineScope

class RemoveAppInfoWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = coroutineScope {
        try {
            val pkgName = inputData.getString("pkgName")!!

            val appInfoDao = AppDatabase.getInstance(applicationContext).appInfoDao()
            // If this throws, the package's preferences are left untouched.
            appInfoDao.markDeleted(pkgName)

            // The preference file's name is the package name itself.
            applicationContext.getSharedPreferences(pkgName, Context.MODE_PRIVATE).edit {
                clear()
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

}

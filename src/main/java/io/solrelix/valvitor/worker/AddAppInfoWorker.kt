/*
 * Background job that records one installed package, named by the "pkgName" input, in the app
 * database and saves its icon as a PNG under files/application_icons. The row is inserted first,
 * with an icon path built in advance. If saving the icon then throws, the inserted row stays. Any
 * exception is appended to logcat.txt and the run returns failure.
 */
package io.solrelix.valvitor.worker

import IconUtils
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.dao.AppInfo
import io.solrelix.valvitor.data.AppDatabase
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.coroutineScope

class AddAppInfoWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = coroutineScope {
        try {
            val appInfoDao = AppDatabase.getInstance(applicationContext).appInfoDao()
            val packageManager = applicationContext.packageManager
            // A missing input throws here, and the catch turns that into a failed result.
            val pkgName = inputData.getString("pkgName")!!
            // If the package is not installed, this throws NameNotFoundException, so nothing is
            // inserted.
            val applicationInfo = packageManager.getApplicationInfo(pkgName, 0)

            val savePath = applicationContext.filesDir.path + "/application_icons/"
            val filename = applicationInfo.packageName + ".png"
            // For example, package a.b becomes <filesDir>/application_icons/a.b.png.
            val path = savePath + filename
            appInfoDao.insertAll(
                AppInfo(
                    pkgName = applicationInfo.packageName,
                    name = applicationInfo.loadLabel(packageManager).toString(),
                    iconPath = path,
                    isSystemApp = applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                )
            )

            val icon = applicationInfo.loadIcon(packageManager)
            IconUtils.save(icon, filename, savePath)

            Result.success()
        } catch (e: Exception) {
            // Append the stack trace to logcat.txt in the app's files directory
            val file = File(applicationContext.filesDir, "logcat.txt")
            if (!file.exists()) {
                file.createNewFile()
            }
            // Append mode keeps the traces from earlier failures.
            FileOutputStream(file, true).use {
                it.write(Log.getStackTraceString(e).toByteArray())
            }
            Result.failure()
        }
    }

}

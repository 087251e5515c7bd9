package io.solrelix.valvitor.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

/** Adds an installed app's row, and marks a removed (not replaced) app deleted. */
class PackageChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val input = workDataOf("pkgName" to intent.data?.schemeSpecificPart)
        val request = when {
            // An update sends REMOVED and ADDED, both replacing: the stored row stays as it is.
            intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) -> return
            intent.action == Intent.ACTION_PACKAGE_ADDED -> OneTimeWorkRequestBuilder<AddAppInfoWorker>()
            intent.action == Intent.ACTION_PACKAGE_REMOVED ->
                OneTimeWorkRequestBuilder<RemoveAppInfoWorker>()
            else -> return
        }
        WorkManager.getInstance(context).enqueue(request.setInputData(input).build())
    }
}

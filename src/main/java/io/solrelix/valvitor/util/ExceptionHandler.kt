package io.solrelix.valvitor.util

import android.content.Context
import android.util.Log
import java.io.File

object ExceptionHandler {
    /** Appends the stack trace to logcat.txt in the app's files directory, which the settings show. */
    @JvmStatic
    fun handle(context: Context, e: Throwable) {
        File(context.filesDir, "logcat.txt").appendText(Log.getStackTraceString(e))
    }
}

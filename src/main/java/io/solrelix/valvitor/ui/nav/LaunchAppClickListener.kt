/*
 * Click handler that opens the app named by the home fragment's pkgName argument and passes any
 * failure to ExceptionHandler.
 */
package io.solrelix.valvitor.ui.nav

import android.content.Intent
import android.view.View
import io.solrelix.valvitor.ui.fragments.CategoryHomeFragment
import io.solrelix.valvitor.util.ExceptionHandler

class LaunchAppClickListener(private val fragment: CategoryHomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            val context = fragment.context!!
            // The !! throws when the package has no launch intent, and that exception lands in the
            // catch below.
            val intent = context.packageManager
                .getLaunchIntentForPackage(fragment.navArgs.pkgName)!!
            // Combining NEW_TASK with RESET_TASK_IF_NEEDED starts the target in its own task.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

            fragment.startActivity(intent)
        }
        catch (e: Exception) {
            val context = fragment.context!!
            ExceptionHandler.handle(context, e)
        }
    }
}

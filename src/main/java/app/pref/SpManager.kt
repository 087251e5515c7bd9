package app.pref

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** The app's preference files: its settings, the hooked packages and the per-app template. */
class SpManager private constructor(context: Context) {
    /** The file the settings screens write. */
    val settingSP: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** Package name -> hooked. */
    val hookListSP: SharedPreferences = context.getSharedPreferences("hook_list", Context.MODE_PRIVATE)

    /** The template prefs, copied into a newly hooked app's own prefs. */
    val templateSP: SharedPreferences = context.getSharedPreferences("io.example.valvitor.template", Context.MODE_PRIVATE)

    inner class FilterState {
        val isHideSystemApp: Boolean
            get() = settingSP.getBoolean("is_hide_system_app", true)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = SpManager(context.applicationContext)
    }
}

package app.pref

import android.content.SharedPreferences

/** Stores every entry of the map under its key, by the type of its value. */
fun SharedPreferences.putAll(map: Map<String, *>) {
    val editor = edit()
    for ((key, value) in map) {
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
        }
    }
    editor.apply()
}

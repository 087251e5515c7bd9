/*
 * Wraps the single pageName navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is missing or holds null. Equality and hashing depend only
 * on pageName.
 */
package app.ui.glue

import android.os.Bundle
import androidx.navigation.NavArgs

internal class SettingActivityArgs(
    val pageName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingActivityArgs {
            bundle.classLoader = SettingActivityArgs::class.java.classLoader
            if (!bundle.containsKey("pageName")) {
                throw IllegalArgumentException(
                    "Required argument \"pageName\" is missing and does not have an android:defaultValue"
                )
            }
            // Bundle.getString returns null both for a stored null and for a value of another type
            // under this key, so either case ends here.
            val pageName = bundle.getString("pageName") ?: throw IllegalArgumentException(
                "Argument \"pageName\" is marked as non-null " + "but was passed a null value."
            )

            return SettingActivityArgs(pageName)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingActivityArgs) return false

        if (pageName != other.pageName) return false

        return true
    }

    override fun hashCode(): Int {
        return pageName.hashCode()
    }

    override fun toString(): String {
        return "SettingActivityArgs(pageName=$pageName)"
    }
}

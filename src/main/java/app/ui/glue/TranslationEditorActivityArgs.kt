/*
 * Holds the prefName navigation argument and reads it from a Bundle, rejecting a missing key or a
 * null value with IllegalArgumentException. equals and hashCode compare prefName alone, so two
 * instances with the same name are interchangeable as keys.
 */
package app.ui.glue

import android.os.Bundle
import androidx.navigation.NavArgs

internal class TranslationEditorActivityArgs(
    val prefName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationEditorActivityArgs {
            bundle.classLoader = TranslationEditorActivityArgs::class.java.classLoader
            // Declared without a value and assigned only in the else branch, since the if branch
            // always throws.
            val prefName: String
            if (!bundle.containsKey("prefName")) {
                throw IllegalArgumentException(
                    "Required argument \"prefName\" is missing and does not have an android:defaultValue"
                )
            } else {
                prefName = bundle.getString("prefName") ?: throw IllegalArgumentException(
                    "Argument \"prefName\" is marked as non-null " + "but was passed a null value."
                )
            }

            return TranslationEditorActivityArgs(prefName)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslationEditorActivityArgs) return false

        if (prefName != other.prefName) return false

        return true
    }

    override fun hashCode(): Int {
        return prefName.hashCode()
    }

    override fun toString(): String {
        return "TranslationEditorActivityArgs(prefName=$prefName)"
    }
}

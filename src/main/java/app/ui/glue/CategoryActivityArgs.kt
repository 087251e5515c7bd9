/*
 * Holds the title and pkgName navigation arguments and rebuilds them from a Bundle, failing with
 * IllegalArgumentException when either is absent or null. Equality, hashing and toString all use
 * both fields.
 */
package app.ui.glue

import android.os.Bundle
import androidx.navigation.NavArgs

internal class CategoryActivityArgs(
    val title: String,
    val pkgName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryActivityArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = CategoryActivityArgs::class.java.classLoader
            // A missing key and a key that holds null are reported with different messages, so
            // each argument gets both checks.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue"
                )
            }
            val title = bundle.getString("title") ?: throw IllegalArgumentException(
                "Argument \"title\" is marked as non-null " + "but was passed a null value."
            )
            if (!bundle.containsKey("pkgName")) {
                throw IllegalArgumentException(
                    "Required argument \"pkgName\" is missing and does not have an android:defaultValue"
                )
            }
            val pkgName = bundle.getString("pkgName") ?: throw IllegalArgumentException(
                "Argument \"pkgName\" is marked as non-null " + "but was passed a null value."
            )

            return CategoryActivityArgs(title, pkgName)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryActivityArgs) return false

        if (title != other.title) return false
        if (pkgName != other.pkgName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Uses the standard multiplier-31 combination, so instances with equal title and pkgName
        // always hash alike, which matches equals.
        result = 31 * result + pkgName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryActivityArgs(title=$title, pkgName=$pkgName)"
    }
}

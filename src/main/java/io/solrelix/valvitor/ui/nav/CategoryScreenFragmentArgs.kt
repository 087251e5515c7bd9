/*
 * Extracts the mandatory package name for the screen category from a navigation Bundle, and
 * refuses a bundle that lacks the key or holds null for it.
 */
package io.solrelix.valvitor.ui.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryScreenFragmentArgs(
  val pkgName: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoryScreenFragmentArgs {
      // Runs before containsKey, because that call may unparcel the bundle and needs the right
      // class loader.
      bundle.setClassLoader(CategoryScreenFragmentArgs::class.java.classLoader)
      val __pkgName : String?
      if (bundle.containsKey("pkgName")) {
        __pkgName = bundle.getString("pkgName")
        // Present but null is treated as an error rather than defaulted.
        if (__pkgName == null) {
          throw IllegalArgumentException("Argument \"pkgName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pkgName\" is missing and does not have an android:defaultValue")
      }
      return CategoryScreenFragmentArgs(__pkgName)
    }
  }
}

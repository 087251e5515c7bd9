/*
 * Builds navigation directions from the category home screen to five category detail screens, and
 * each one carries the same package name argument. Callers use the companion factories. Each
 * returns a NavDirections whose action id picks the destination and whose bundle holds the name
 * under the key "pkgName". The matching FragmentArgs classes read that key back, so the key string
 * must stay identical on both sides.
 */
package io.solrelix.valvitor.ui.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import io.solrelix.valvitor.R

/**
 * The private constructor keeps the class a holder only, so directions come from the companion
 * functions.
 */
class CategoryDirections private constructor() {
  /**
   * Being a data class, two directions built with equal package names compare equal.
   */
  private data class ToCategoryVariableFragment(
    val pkgName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_categoryVariableFragment

    /**
     * Builds a new Bundle on each call, holding only the pkgName string.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pkgName", this.pkgName)
        return result
      }
  }

  private data class ToCategoryTranslationFragment(
    val pkgName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_categoryTranslationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pkgName", this.pkgName)
        return result
      }
  }

  private data class ToCategoryScreenFragment(
    val pkgName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_categoryScreenFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pkgName", this.pkgName)
        return result
      }
  }

  private data class ToCategoryStatusBarFragment(
    val pkgName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_categoryStatusBarFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pkgName", this.pkgName)
        return result
      }
  }

  private data class ToCategoryNavBarFragment(
    val pkgName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_categoryNavBarFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pkgName", this.pkgName)
        return result
      }
  }

  /**
   * The factories return the private classes typed as NavDirections, so callers depend only on the
   * interface.
   */
  companion object {
    fun toCategoryVariableFragment(pkgName: String): NavDirections =
        ToCategoryVariableFragment(pkgName)

    fun toCategoryTranslationFragment(pkgName: String): NavDirections =
        ToCategoryTranslationFragment(pkgName)

    fun toCategoryScreenFragment(pkgName: String): NavDirections =
        ToCategoryScreenFragment(pkgName)

    fun toCategoryStatusBarFragment(pkgName: String): NavDirections =
        ToCategoryStatusBarFragment(pkgName)

    fun toCategoryNavBarFragment(pkgName: String): NavDirections =
        ToCategoryNavBarFragment(pkgName)
  }
}

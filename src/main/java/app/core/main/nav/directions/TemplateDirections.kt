/*
 * Builds the navigation action to the app page. configTemplate is the only way to get one, and it
 * packs the title and package name into a Bundle under the keys title and pkgName.
 */
package app.core.main.nav.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import io.solrelix.valvitor.R

class TemplateDirections private constructor() {
  /** The action to the app page (CategoryActivity) with its title and package. */
  private data class ConfigTemplate(
    val title: String,
    val pkgName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_categoryActivity

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("pkgName", this.pkgName)
      return result
    }
  }

  companion object {
    fun configTemplate(title: String, pkgName: String): NavDirections = ConfigTemplate(title, pkgName)
  }
}

/*
 * Builds navigation directions to the settings activity and to the translation editor activity,
 * each with one string argument. The settings page is chosen by pageName and the editor by
 * prefName. Each is stored under that exact key in the returned bundle, so the receiving side must
 * read the same key.
 */
package io.solrelix.valvitor.ui.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import io.solrelix.valvitor.R

class SettingsDirections private constructor() {
  private data class ToSettingActivity(
    val pageName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_settingActivity

    /**
     * A new Bundle is created per call and holds only the "pageName" entry.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pageName", this.pageName)
        return result
      }
  }

  private data class ToTranslationEditorActivity(
    val prefName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_translationEditorActivity

    /**
     * The key here is "prefName", not "pageName", unlike the settings direction.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("prefName", this.prefName)
        return result
      }
  }

  companion object {
    fun toSettingActivity(pageName: String): NavDirections = ToSettingActivity(pageName)

    fun toTranslationEditorActivity(prefName: String): NavDirections =
        ToTranslationEditorActivity(prefName)
  }
}

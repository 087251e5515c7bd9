package io.solrelix.valvitor.ui.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import io.solrelix.valvitor.R

class SettingsDirections private constructor() {
  private data class ToSettingActivity(
    val pageName: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_settingActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pageName", this.pageName)
        return result
      }
  }

  /**
   * This action stores its value under "prefName", not "pageName", so the receiving side must read
   * that key.
   */
  private data class ToTranslationEditorActivity(
    val prefName: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_translationEditorActivity

    override val arguments: Bundle
      get() {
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

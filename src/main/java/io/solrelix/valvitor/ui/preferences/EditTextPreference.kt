/*
 * Edit-text preference whose summary is a format pattern filled with the current text, so the
 * summary is redrawn on every change.
 */
package io.solrelix.valvitor.ui.preferences

import android.content.Context
import android.util.AttributeSet

class EditTextPreference(context: Context, attributeSet: AttributeSet) :
    androidx.preference.EditTextPreference(context, attributeSet) {

    override fun setText(text: String?) {
        super.setText(text)
        // Forces the summary to refresh after a new value is stored.
        notifyChanged()
    }

    /**
     * A null text formats as "null" under %s.
     */
    override fun getSummary(): CharSequence =
        String.format(super.getSummary().toString(), text)
}

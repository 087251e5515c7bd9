/*
 * Seek-bar preference whose summary is a format pattern filled with the current value, refreshed
 * whenever a value is written.
 */
package io.solrelix.valvitor.ui.preferences

import android.content.Context
import android.util.AttributeSet

class SeekBarPreference(context: Context, attributeSet: AttributeSet) :
    androidx.preference.SeekBarPreference(context, attributeSet) {

    override fun persistInt(value: Int): Boolean {
        // This runs before the write, so the refresh happens even when persistInt returns false.
        notifyChanged()
        return super.persistInt(value)
    }

    /**
     * The pattern needs %d or %s, because %f with an Int throws IllegalFormatConversionException.
     */
    override fun getSummary(): CharSequence =
        String.format(super.getSummary().toString(), value)
}

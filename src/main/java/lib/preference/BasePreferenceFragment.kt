package lib.preference

import androidx.preference.PreferenceFragmentCompat

/** The base of the app's preference pages. */
abstract class BasePreferenceFragment : PreferenceFragmentCompat()

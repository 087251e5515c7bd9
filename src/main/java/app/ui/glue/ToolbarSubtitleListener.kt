/*
 * On each destination change of the NavController it is registered with, copies the new
 * destination's label, which may be null, into the toolbar subtitle.
 */
package app.ui.glue

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.appbar.MaterialToolbar

internal class ToolbarSubtitleListener(bundle: Bundle?, val toolbar: MaterialToolbar) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        toolbar.subtitle = destination.label
    }
}

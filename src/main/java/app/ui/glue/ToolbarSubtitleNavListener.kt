/*
 * Mirrors each navigation destination's label into the toolbar subtitle; the controller and the
 * arguments passed with the change are ignored.
 */
package app.ui.glue

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.appbar.MaterialToolbar

internal class ToolbarSubtitleNavListener(val toolbar: MaterialToolbar) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        toolbar.subtitle = destination.label
    }

}

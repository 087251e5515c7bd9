package io.solrelix.valvitor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import io.solrelix.valvitor.ui.activitys.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app from its launcher, MainActivity, in Robolectric (its host here) and writes what
 * the screen shows to target/main-screen.png. Run by `mvn -B test -Pstart`; it is not a test and
 * asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartMain {
    @Test
    fun start() {
        // Robolectric starts no manifest providers: start the one that sets up WorkManager, as a device does.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "io.solrelix.valvitor.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the stored apps reach the screen.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/main-screen.png")
    }
}

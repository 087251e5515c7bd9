import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream

object IconUtils {
    /** Writes the drawable as a PNG file named filename in dir, making the folder when missing. */
    fun save(drawable: Drawable, filename: String, dir: String) {
        val folder = File(dir)
        folder.mkdirs()
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        FileOutputStream(File(folder, filename)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

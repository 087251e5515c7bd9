/*
 * Robolectric tests of b through a Recorder subclass that stores each code and bundle its a
 * override receives. Results are first sent to a local instance, with and without a Handler, and
 * then to a copy read back from a Parcel, both directly and through a.Stub.Proxy on that copy's
 * binder.
 */
package i.a.a.b

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultReceiverTest {
    private class Recorder(handler: Handler?) : b(handler) {
        val results = mutableListOf<Pair<Int, Bundle?>>()
        override fun a(resultCode: Int, resultData: Bundle?) {
            results.add(resultCode to resultData)
        }
    }

    @Test
    fun localReceiverRunsOnItsHandlerOrAtOnce() {
        val direct = Recorder(null)
        // With a null handler the result is expected at once; with a Handler it must wait until
        // the paused main looper idles.
        direct.b(1, null)
        assertEquals(listOf(1 to null), direct.results)

        val posted = Recorder(Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).pause()
        posted.b(2, null)
        assertEquals(0, posted.results.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2 to null), posted.results)
    }

    @Test
    fun parcelledReceiverSendsThroughTheBinderToTheOriginal() {
        val original = Recorder(null)
        val parcel = Parcel.obtain()
        // Writing and reading back through the Parcel gives a second object, and every result sent
        // to it or through the proxy must reach the original in order, with its bundle intact or
        // still null.
        original.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = b.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        copy.b(3, Bundle().apply { putString("k", "v") })
        a.Stub.Proxy(copy.g.asBinder()).a(4, null)
        a.Stub.Proxy(copy.g.asBinder()).a(5, Bundle().apply { putInt("n", 7) })

        assertEquals(listOf(3, 4, 5), original.results.map { it.first })
        assertEquals("v", original.results[0].second!!.getString("k"))
        assertNull(original.results[1].second)
        assertEquals(7, original.results[2].second!!.getInt("n"))
    }
}

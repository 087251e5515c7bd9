/*
 * Robolectric tests of the Room database: the tables it creates, how app rows show in the all-apps
 * and hooked-apps LiveData queries, translation rows by package, and the translation content
 * provider. Queries run on the calling thread, and LiveData is read by observing it and idling the
 * main looper. The database is closed after each test.
 */
package io.solrelix.valvitor.data

import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.data.dao.AppInfo
import app.data.dao.TranslationItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries and an executor that runs each task at once let DAO calls and
     * LiveData refreshes happen on the test thread with no waiting.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "test.db")
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()

    @After
    fun close() = db.close()

    /**
     * Observing with an empty observer makes the LiveData active and starts its query, idling the
     * main looper delivers the value, and value!! throws if nothing arrived.
     */
    private fun <T> LiveData<T>.now(): T {
        observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return value!!
    }

    @Test
    fun opensWithItsThreeTablesAndPassesItsSchemaCheck() {
        // Table names come from sqlite_master; room_master_table is the table Room adds to hold
        // its schema identity hash.
        val cursor = db.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'")
        val tables = generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet()
        assertTrue(tables.containsAll(listOf("app_infos", "translation_info", "user", "room_master_table")))
    }

    @Test
    fun appRowsFollowInsertUpdateAndDelete() {
        val dao = db.appInfoDao()
        val all = dao.appInfos
        val hooked = dao.hookedAppInfos
        val app = AppInfo("a.b", "AB", "/icons/a.b.png", false)
        dao.insertAll(app, AppInfo("c.d", "CD", "/icons/c.d.png", true))
        assertEquals(listOf("a.b", "c.d"), all.now().map { it.pkgName })
        assertEquals(emptyList<AppInfo>(), hooked.now())

        dao.update(app.copy(isIgnore = true))
        // After update with isIgnore set, a.b is the only row in hookedAppInfos, and the same
        // LiveData objects are read again to see the change.
        assertEquals(listOf(app.copy(isIgnore = true)), hooked.now())

        // markDeleted takes a.b out of both queries' results.
        dao.markDeleted("a.b")
        assertEquals(listOf("c.d"), all.now().map { it.pkgName })
        assertEquals(emptyList<AppInfo>(), hooked.now())
    }

    @Test
    fun translationsByPackageUpdateAndInsert() {
        val dao = db.translationInfoDao()
        // The returned ids are positive and grow with each insert, and the second one is used as a
        // check only.
        val id = dao.insert(TranslationItem(0, "a.b", "hello", "en", "zh", "old"))
        val other = dao.insert(TranslationItem(0, "c.d", "bye", "en", "zh", "x"))
        assertTrue(id > 0 && other > id)
        val list = dao.getTranslations("a.b")
        assertEquals(listOf(TranslationItem(id, "a.b", "hello", "en", "zh", "old")), list.now())

        // update matches the row by id, and the existing LiveData emits the new result.
        dao.update(TranslationItem(id, "a.b", "hello", "en", "zh", "new"))
        assertEquals("new", list.now().single().result)
    }

    @Test
    fun providerAnswersCachedResultsAndStoresNewOnes() {
        // The provider takes selection args in the order query, package, from, to, and answers
        // with the stored results.
        val uri = Uri.parse("content://io.solrelix.valvitor.translation/translations")
        val resolver = context.contentResolver
        // Every provider call runs on a new single-thread executor, and the test blocks on get for
        // its answer.
        fun lookup(vararg keys: String) = Executors.newSingleThreadExecutor().submit<List<String>> {
            val c = resolver.query(uri, null, null, arrayOf(*keys), null)!!
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList().also { c.close() }
        }.get()
        val values = ContentValues().apply {
            put("pkgName", "p.q"); put("query", "hi"); put("from", "en"); put("to", "fr"); put("result", "salut")
        }
        Executors.newSingleThreadExecutor().submit { resolver.insert(uri, values) }.get()

        assertEquals(listOf("salut"), lookup("hi", "p.q", "en", "fr"))
        // The same query and package with another target language finds nothing, so all four keys
        // must match.
        assertEquals(emptyList<String>(), lookup("hi", "p.q", "en", "de"))
    }
}

/*
 * Runs FaintStarDbDownloadService against a LocalApiServer whose version file announces 14, and
 * serves the gzipped database under a name carrying that number. download turns the service's
 * callbacks into a blocking call that returns the reported error. After a good download the
 * decompressed database sits at FaintStarDatabase's path and two default preferences record that
 * it is present and which version it is; a body that is not gzip is reported as
 * CorruptedDownloadException and the downloaded flag stays unset.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.app.Application
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.database.FaintStarDatabase
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaintStarDbDownloadServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val folder: File = Files.createTempDirectory("api").toFile()
    private lateinit var server: LocalApiServer
    private lateinit var service: FaintStarDbDownloadService

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; the base URL property is set from it before the
        // service is built.
        server = LocalApiServer(folder, 0)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        service = FaintStarDbDownloadService(OkHttpClient(), app, FaintStarDatabaseManager(app))
        File(folder, "api/files").mkdirs()
        // The version file carries a name besides the version; only the version 14 is checked.
        File(folder, "api/files/faint_stars_version.json").writeText("""{"name":"faint stars","version": 14}""")
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    /**
     * The served name holds 14, the version announced above.
     */
    private fun serveDatabase(bytes: ByteArray) = File(folder, "api/files/v4_faint_stars_14.db.gz").writeBytes(bytes)

    /** Runs the download and returns the error it reported, or null when it completed. */
    private fun download(): Exception? {
        val done = CountDownLatch(1)
        var error: Exception? = null
        service.downloadAndInstallDatabase(
            onComplete = { done.countDown() },
            onError = { error = it; done.countDown() },
            onProgress = { _, _, _, _ -> }
        )
        // Neither callback within 30 seconds fails the test instead of letting it hang.
        assertTrue(done.await(30, TimeUnit.SECONDS))
        return error
    }

    /**
     * Opens the default shared-preferences file by name, where the service keeps its downloaded
     * flag and version.
     */
    private val prefs get() = app.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(app), 0)

    @Test
    fun versionCheckAndDownloadInstallTheServersDatabase() {
        // checkVersion is a suspend function, so runBlocking waits for it.
        assertEquals(14L, runBlocking { service.checkVersion() })

        val source = File(folder, "source.db")
        SQLiteDatabase.openOrCreateDatabase(source, null).use { db ->
            db.execSQL("CREATE TABLE stars (ID INTEGER PRIMARY KEY, Vmag REAL NOT NULL, RA REAL NOT NULL, Dec REAL NOT NULL)")
            db.execSQL("INSERT INTO stars VALUES (1, 12.5, 10.0, 20.0)")
        }
        // The SQLite file is gzipped in memory, so the service must decompress it before the row
        // can be read back.
        serveDatabase(ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(source.readBytes()) } }.toByteArray())

        assertNull(download())
        // Opening the installed file read-only and counting one row shows the served database was
        // installed, not an empty one.
        val installed = app.getDatabasePath(FaintStarDatabase.DATABASE_NAME).path
        SQLiteDatabase.openDatabase(installed, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            assertEquals(1L, DatabaseUtils.queryNumEntries(db, "stars"))
        }
        assertTrue(prefs.getBoolean("FaintStarsDb_Downloaded", false))
        assertEquals(14L, prefs.getLong("FaintStarsDb_Version", 0))
    }

    @Test
    fun aDownloadThatIsNotGzipIsRejectedAndNotMarked() {
        // An HTML page in place of the gzip body, as a server error page would look.
        serveDatabase("<html>not found</html>".toByteArray())

        assertTrue(download() is CorruptedDownloadException)
        // A rejected download leaves the flag unset, so the app does not treat a broken file as
        // installed.
        assertFalse(prefs.getBoolean("FaintStarsDb_Downloaded", false))
    }
}

/*
 * Runs AssetPackDownloadService and the star and sky-quality services built on it against a
 * LocalApiServer that serves files from a temporary folder, with ApiConfig.BASE_URL_PROPERTY
 * pointing the services at it. A file is only downloadable once serve has written it under
 * api/files, so each test serves before it asks. The callback-based downloads become blocking
 * calls through await. The sky-quality test follows one asset pack from version check through
 * download, unpacking and install, then the clearing of an installed flag whose files are gone.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadFileUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.FetchAssetVersionUseCase
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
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

/** Catalogue downloads and version checks against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogDownloadsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val folder: File = Files.createTempDirectory("api").toFile()
    private lateinit var server: LocalApiServer
    private lateinit var assetPacks: AssetPackDownloadService

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        server = LocalApiServer(folder, 0)
        // Set before the services are built and cleared in stop, so no other test sees this
        // address.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        val client = OkHttpClient()
        assetPacks = AssetPackDownloadService(DownloadFileUseCase(client), FetchAssetVersionUseCase(client, Gson()), app)
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    /**
     * The server serves whatever lies under api/files in the folder, so a served name is a path
     * below that directory.
     */
    private fun serve(name: String, bytes: ByteArray) = File(folder, "api/files/$name").apply { parentFile!!.mkdirs() }.writeBytes(bytes)

    /**
     * Blocks until either callback fires; the latch also makes a failure written on the callback's
     * thread visible here. Neither firing within 20 seconds fails the test, and a reported error
     * is rethrown as an AssertionError with it as cause.
     */
    private fun await(start: (onSuccess: () -> Unit, onError: (Throwable) -> Unit) -> Unit) {
        val done = CountDownLatch(1)
        var failure: Throwable? = null
        start({ done.countDown() }, { failure = it; done.countDown() })
        assertTrue(done.await(20, TimeUnit.SECONDS))
        failure?.let { throw AssertionError("download failed", it) }
    }

    @Test
    fun skyQualityAtlasIsCheckedDownloadedUnpackedAndInstalled() = runBlocking {
        val skyQuality = SkyQualityDownloadService(assetPacks, app)
        val config = skyQuality.buildAssetPackConfig()
        // With no version file served, fetchRemoteVersion gives null.
        assertNull(assetPacks.fetchRemoteVersion(config.versionUrl)) // no version file served: no update offered

        serve("sky_quality_version.json", "{\"version\": 7}\n".toByteArray())
        val zip = java.io.ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            // The single entry is named after the first required asset path, so unpacking puts it
            // where isDownloaded and the read below look.
            it.putNextEntry(ZipEntry(SkyQualityDownloadService.requiredAssetPaths[0]))
            it.write("atlas".toByteArray())
        }
        serve("sky_quality_atlas.zip", zip.toByteArray())

        assertEquals(7L, assetPacks.fetchRemoteVersion(config.versionUrl))
        // Nothing installed yet, so the stored version is 0 while the server offers 7.
        assertEquals(0L, assetPacks.getLocalVersion(config.versionPreferenceKey))
        assertFalse(skyQuality.isDownloaded())

        val progress = mutableListOf<Float>()
        await { ok, fail -> assetPacks.downloadAndInstall(config, ok, fail) { p, _, _, _ -> progress.add(p) } }
        // The last progress report is 1, the finished download.
        assertEquals(1f, progress.last())
        assertTrue(skyQuality.isDownloaded())
        assertEquals("atlas", File(app.filesDir, SkyQualityDownloadService.requiredAssetPaths[0]).readText())
        // The zip downloaded into cacheDir is deleted after unpacking; only the unpacked file in
        // filesDir remains.
        assertFalse(File(app.cacheDir, config.localFileName).exists())

        // A flag whose files are gone is cleared together with the stored version
        assetPacks.saveVersion(7L, config.versionPreferenceKey)
        File(app.filesDir, SkyQualityDownloadService.requiredAssetPaths[0]).delete()
        // With its file deleted, isDownloaded returns false and clears the flag and the stored
        // version, which saveVersion had just set to 7.
        assertFalse(skyQuality.isDownloaded())
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertFalse(prefs.getBoolean(config.preferenceKey, false))
        assertEquals(0L, assetPacks.getLocalVersion(config.versionPreferenceKey))
    }

    @Test
    fun starCatalogueDownloadStoresTheServersVersion() = runBlocking {
        val stars = StarsDownloadService(assetPacks, DownloadFileUseCase(OkHttpClient()), app)
        serve("stars_version.json", "{\"version\": 3}".toByteArray())
        // The 50 000 bytes cycle through every byte value, and the length check below shows the
        // whole body arrived.
        serve("stars10to14b.bin", ByteArray(50_000) { it.toByte() })
        assertFalse(stars.isDownloaded())
        assertEquals(3L, stars.fetchRemoteVersion())

        await { ok, fail -> stars.downloadAndInstall(ok, fail) { _, _, _, _ -> } }
        assertTrue(stars.isDownloaded())
        assertEquals(50_000L, app.getFileStreamPath(StarsDownloadService.FILE_NAME).length())
        // After install the stored version is the server's 3.
        assertEquals(3L, stars.getLocalVersion())
    }
}

/*
 * Builds the downloads view model by hand from real services that share one OkHttp client and
 * point at a local file-backed API server started once for the class. serve writes files under the
 * server's api/files folder, which is how a test publishes the version JSON and the zip that the
 * sounds service fetches. The view model loads its catalogue list when created and runs its
 * coroutines on the main looper, which awaitState pumps until a condition holds. No purchase is
 * made, so premium catalogues must stay locked while the free sounds download, unpack into
 * filesDir and record the server's version.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumPreferences
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.repository.BillingRepositoryImpl
import com.sollazo.designsystem.component.DownloadState
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.api.SecureApiInterceptor
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager
import com.sollazo.mobileobservatorypro.data.repository.MinorPlanetRepositoryImpl
import com.sollazo.mobileobservatorypro.data.repository.ObjectDescriptionsRepositoryImpl
import com.sollazo.mobileobservatorypro.data.service.ArtificialSatellitesDownloadService
import com.sollazo.mobileobservatorypro.data.service.AssetPackDownloadService
import com.sollazo.mobileobservatorypro.data.service.CatalogUpdateCheckService
import com.sollazo.mobileobservatorypro.data.service.FaintStarDbDownloadService
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService
import com.sollazo.mobileobservatorypro.data.service.MinorPlanetDownloadService
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService
import com.sollazo.mobileobservatorypro.data.service.SkyQualityDownloadService
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService
import com.sollazo.mobileobservatorypro.data.service.StarsDownloadService
import com.sollazo.mobileobservatorypro.di.NetworkModule
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadDatabaseFileUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadFileUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadMinorPlanetDatabaseFileUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.FetchAssetVersionUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.FetchDatabaseVersionUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.FetchMinorPlanetDatabaseVersionUseCase
import com.sollazo.mobileobservatorypro.domain.utils.MinorPlanetDatabaseUtils
import com.sollazo.mobileobservatorypro.domain.utils.ObjectDescriptionsDatabaseUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

/** The downloads screen lists the catalogues, offers updates, downloads a free one and keeps paid ones locked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadsViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * One plain client for every service; the SecureApiInterceptor is handed only to the Retrofit
     * builders.
     */
    private val client = OkHttpClient()
    private val downloadFile = DownloadFileUseCase(client)
    /**
     * A field rather than a local, so the sounds test can read the stored version through the same
     * instance the view model's asset services use.
     */
    private val assetPacks = AssetPackDownloadService(downloadFile, FetchAssetVersionUseCase(client, Gson()), app)


    /**
     * folder is the server's root; mkdirs creates api/files on first use, and writeBytes replaces
     * an earlier file, which is how version 5 later replaces version 4.
     */
    private fun serve(name: String, bytes: ByteArray) = File(folder, "api/files/$name").apply { parentFile!!.mkdirs() }.writeBytes(bytes)

    /**
     * Each call wires a fresh set of services; the premium manager sits over the test application
     * with nothing bought, which the locked-catalogue checks rely on.
     */
    private fun viewModel(): DownloadsViewModel {
        val premium = PremiumStatusManager(BillingRepositoryImpl(app), PremiumPreferences(app))
        val interceptor = SecureApiInterceptor()
        val objectDescriptions = ObjectDescriptionsDownloadService(
            DownloadDatabaseFileUseCase(downloadFile, ObjectDescriptionsDatabaseUtils(app)),
            FetchDatabaseVersionUseCase(ObjectDescriptionsRepositoryImpl(NetworkModule.provideObjectDescriptionsDatabaseService(NetworkModule.provideObjectDescriptionsRetrofit(client, interceptor)))),
            ObjectDescriptionsDatabaseManager(app), app,
        )
        // The minor-planet Retrofit service is built twice, once behind the version use case's
        // repository and once for the download service, both over the same client and interceptor.
        val minorPlanetRepository = MinorPlanetRepositoryImpl(NetworkModule.provideMinorPlanetDatabaseService(NetworkModule.provideMinorPlanetRetrofit(client, interceptor)))
        val minorPlanetManager = MinorPlanetDatabaseManager(app)
        val minorPlanets = MinorPlanetDownloadService(NetworkModule.provideMinorPlanetDatabaseService(NetworkModule.provideMinorPlanetRetrofit(client, interceptor)), minorPlanetManager, app)
        val satellites = ArtificialSatellitesDownloadService(client, app, premium)
        val stars = StarsDownloadService(assetPacks, downloadFile, app)
        val landscapes = LandscapesDownloadService(assetPacks, app)
        val milkyway = MilkywayDownloadService(assetPacks, app)
        val sounds = SoundsDownloadService(assetPacks, app)
        // The update check service gets the same service instances as the list, so both see the
        // same local state; arguments are positional and must follow the constructor's order.
        return DownloadsViewModel(
            app, objectDescriptions, landscapes, milkyway, stars,
            FaintStarDbDownloadService(client, app, FaintStarDatabaseManager(app)), sounds, SkyQualityDownloadService(assetPacks, app),
            satellites, minorPlanets, FetchMinorPlanetDatabaseVersionUseCase(minorPlanetRepository),
            DownloadMinorPlanetDatabaseFileUseCase(downloadFile, MinorPlanetDatabaseUtils(app), minorPlanetManager, app),
            CatalogUpdateCheckService(satellites, stars, minorPlanets, objectDescriptions, landscapes, milkyway, sounds, app),
            AutoUpdateEventManager(), PremiumNavigationGate(premium),
        )
    }

    /** Lets the main looper run the view model's coroutines until [done] holds (20 s at most). */
    private fun awaitState(vm: DownloadsViewModel, done: (DownloadsUiState) -> Boolean) {
        // The deadline is checked before each pump, so a state that is never reached fails with
        // the current state in the message.
        val end = System.currentTimeMillis() + 20_000
        while (!done(vm.uiState.value)) {
            assertTrue("state not reached: ${vm.uiState.value}", System.currentTimeMillis() < end)
            // idle runs the queued main-looper work; the sleep gives work on other threads, such
            // as server calls, time to post results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * first throws NoSuchElementException when no item has that id, which fails the test.
     */
    private fun DownloadsUiState.state(id: String) = downloadItems.first { it.id == id }.downloadState

    @Test
    fun catalogueListOffersDownloadsAndKeepsPaidCataloguesLocked() {
        serve("sounds_version.json", "{\"version\": 4}".toByteArray())
        val zip = ByteArrayOutputStream()
        // One 1000-byte entry; only its unpacked presence under filesDir is checked, not its
        // content.
        ZipOutputStream(zip).use { it.putNextEntry(ZipEntry("ambient_01.mp3")); it.write(ByteArray(1_000)) }
        serve("ambient_music.zip", zip.toByteArray())

        val vm = viewModel()
        awaitState(vm) { !it.isLoading }
        // The count of nine catalogues is fixed here, so adding or removing one from the list
        // changes this number.
        assertEquals(9, vm.uiState.value.downloadItems.size)
        assertEquals(DownloadState.NotStarted, vm.uiState.value.state("sounds"))

        // The atlas is a premium catalogue: an unpaid user gets the locked dialog and nothing starts
        vm.requestDownload("sky_quality")
        // Read right after the call with no pumping, so the locked dialog must be set
        // synchronously inside requestDownload.
        assertTrue(vm.uiState.value.showPremiumLockedDialog)
        assertEquals(DownloadState.NotStarted, vm.uiState.value.state("sky_quality"))
        // Dismissed so the flag does not carry into the later steps.
        vm.dismissPremiumLockedDialog()

        // The sounds are free: downloaded, unpacked, marked installed with the server's version
        vm.requestDownload("sounds")
        awaitState(vm) { it.state("sounds") is DownloadState.Success }
        assertTrue(File(app.filesDir, "ambient_01.mp3").isFile)
        // The stored 4 comes from the served sounds_version.json and is read back through the
        // shared assetPacks instance.
        awaitState(vm) { assetPacks.getLocalVersion(SoundsDownloadService.versionPreferenceKey) == 4L }

        // A newer version on the server is offered as an update after a reload
        serve("sounds_version.json", "{\"version\": 5}".toByteArray())
        // The reload fetches version 5 against the stored 4, so the sounds item must turn to
        // UpdateAvailable.
        vm.loadDownloadItems()
        awaitState(vm) { it.state("sounds") is DownloadState.UpdateAvailable }
    }

    /** 'Download all' keeps the paid catalogues locked for an unpaid user, as each entry's own download does (it started them all). */
    @Test
    fun downloadAllOfAnUnpaidUserKeepsPaidCataloguesLocked() {
        val vm = viewModel()
        awaitState(vm) { !it.isLoading }
        vm.downloadAll()
        // The dialog is awaited rather than read at once; sky_quality must then still be
        // NotStarted, so the dialog alone does not pass the test.
        awaitState(vm) { it.showPremiumLockedDialog }
        assertEquals(DownloadState.NotStarted, vm.uiState.value.state("sky_quality"))
    }

    /** One server for the class: the sounds' service keeps the address it first read. */
    companion object {
        /**
         * Created once and shared by both tests, so files served by one test stay in place for the
         * other.
         */
        private val folder: File = Files.createTempDirectory("api").toFile()
        private lateinit var server: LocalApiServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = LocalApiServer(folder, 0)
            // The base URL is published as a system property before any view model is built, since
            // the services read it from there.
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            // Closing the server and clearing the property keeps later test classes from reaching
            // a closed server.
            server.close()
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        }
    }
}

/*
 * Checks that a user who has not paid cannot download the prebuilt satellite database. The service
 * is built on a fresh Robolectric application with a real billing-backed PremiumStatusManager. Its
 * download call gets callbacks that only record what happened. The test then expects a
 * PremiumRequiredException, no success call, and no partial ".download" file in filesDir.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.billing.manager.PremiumPreferences
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.repository.BillingRepositoryImpl
import java.io.File
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Satellite data: the download stays a premium feature for a user who has not paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SatelliteDownloadPremiumTest {
    @Test
    fun aFreeUsersSatelliteDownloadIsRefusedBeforeAnythingIsFetched() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val service = ArtificialSatellitesDownloadService(
            OkHttpClient(), app, PremiumStatusManager(BillingRepositoryImpl(app), PremiumPreferences(app)),
        )
        var error: Throwable? = null
        var succeeded = false
        // The arguments are the success callback, the error callback and a four-argument progress
        // callback that is ignored here. The asserts run right after this call returns, so the
        // refusal has to be reported synchronously.
        service.downloadAndInstallPrebuiltSatellites({ succeeded = true }, { error = it }, { _, _, _, _ -> })

        assertTrue(error is PremiumRequiredException)
        assertFalse(succeeded)
        // This is the name a started download would write to, so its absence shows that nothing
        // was fetched.
        assertFalse(File(app.filesDir, "${ArtificialSatellitesDownloadService.COMPRESSED_DB_FILE_NAME}.download").exists())
    }
}

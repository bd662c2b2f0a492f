package com.sollazo.mobileobservatorypro

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program's start: the real Application runs its onCreate through the generated Dagger root. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class MobileObservatoryApplicationTest {
    @Test
    fun startsThroughItsGraphAsAnUnpaidApp() {
        val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        shadowOf(Looper.getMainLooper()).idle()
        // Fields were filled by Hilt's injector before onCreate's body ran
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
        // The billing stand-in holds no purchase: the premium gate answers unpaid
        assertFalse(app.premiumStatusManager.hasPremiumAccess())
        // The one-time start-up migrations ran and marked themselves done
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("v4_catalog_migration_completed", false))
        assertTrue(prefs.getBoolean("label_size_density_reset_v1", false))
    }
}

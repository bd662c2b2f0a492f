package com.sollazo.feature.location.presentation.components

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sky-quality map's tiles, as the provider hands them to the map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyQualityGoogleTileProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The atlas server cannot be reached (its host never resolves): the tile is missing for now, not absent for good, so the map asks again. */
    @Test
    fun aTileThatCouldNotBeDownloadedIsAskedForAgain() {
        assertNull(SkyQualityGoogleTileProvider(context).getTile(0, 0, 0))
    }
}

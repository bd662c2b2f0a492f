/*
 * Checks the sky map's popup view model against a real observation model. Selecting an object
 * shows its popup, and the pick is written to a SavedStateHandle, so a second view model built
 * over the same handle puts it back into a fresh model. The second test calls
 * CelestialObjectPopupImageStatePolicy.computeInitialImageState directly to check when a shown
 * image is kept and when a new load starts.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import okhttp3.OkHttpClient
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Tapping an object on the sky map opens its popup; the manual pick survives a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CelestialObjectPopupViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each instance gets its own image service and position manager. Only the SavedStateHandle
     * passed in is shared, which lets a second instance stand for the view model after a restart.
     */
    private fun popupViewModel(saved: SavedStateHandle) = CelestialObjectPopupViewModel(
        app, DynamicImageService(app, OkHttpClient()), saved, JDPositionManager(DateFormats(app))
    )

    private fun observationModel() = ObservationStateModel(app).apply {
        datePosition = DatePosition(
            MutableDateTime(2025, 3, 23, 21, 0, 0, 0, DateTimeZone.UTC),
            GeoLocation("Greenwich", "UTC", 0f, 51.48f)
        )
        // Runs after datePosition is assigned, so jdPosition is derived from that same fixed UTC
        // moment and place.
        jdPosition.setFromDatePosition(datePosition)
    }

    @Test
    fun tappedObjectShowsItsPopupAndIsRestoredAfterARestart() {
        val saved = SavedStateHandle()
        val viewModel = popupViewModel(saved)
        val model = observationModel()
        viewModel.attachObservationModel(model)

        model.selectObject(MoonObject(app), null, app, true)
        // Read right after selectObject with no idling, so the selection has to update the popup
        // state synchronously.
        val shown = viewModel.popupState.value
        assertTrue(shown.isVisible)
        assertEquals("ID10SolarSystem1", shown.objectId)
        assertEquals(MoonObject(app).getDisplayName(app), shown.objectName)
        assertTrue(shown.isSelected)
        viewModel.onCleared()

        // A new view model over the saved state brings the manual pick back into an empty model
        val restoredModel = observationModel()
        val restored = popupViewModel(saved)
        restored.attachObservationModel(restoredModel)
        // Attaching alone fills the empty model, and the restored selection's name equals the
        // saved id.
        assertEquals("ID10SolarSystem1", restoredModel.selectedObject?.name)
        assertTrue(restored.popupState.value.isVisible)

        // Unmarking hides the popup and forgets the pick
        restoredModel.selectObject(null, null, app, true)
        assertFalse(restored.popupState.value.isVisible)
        // The saved id is removed from the handle, so a further restart would not bring the pick
        // back.
        assertNull(saved.get<String>("skyview.selected_object_id"))
        restored.onCleared()
    }

    @Test
    fun markingTheShownObjectAgainKeepsItsImageWhileAnotherObjectStartsAFreshLoad() {
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        val shown = com.sollazo.feature.skyview.presentation.CelestialObjectPopupState(
            objectId = "ID10SolarSystem4", objectImageBitmap = bitmap, isVisible = true
        )
        // The id is the same as the shown state's, and the fourth argument says a date position
        // exists. The bitmap is kept, and neither a reload nor a tracking reset is asked for.
        val same = CelestialObjectPopupImageStatePolicy.computeInitialImageState(shown, "ID10SolarSystem4", 7, true, true)
        assertEquals(bitmap, same.objectImageBitmap)
        assertFalse(same.isObjectImageLoading)
        assertFalse(same.shouldResetDynamicImageTracking || same.forceDynamicImageRequest)

        val other = CelestialObjectPopupImageStatePolicy.computeInitialImageState(shown, "ID10SolarSystem5", 7, true, true)
        assertNull(other.objectImageBitmap)
        assertEquals(7, other.objectImageResId)
        // A different id drops the bitmap and shows resource 7 while loading. It also asks for a
        // forced load with fresh tracking.
        assertTrue(other.isObjectImageLoading && other.shouldResetDynamicImageTracking && other.forceDynamicImageRequest)

        // Without a date position nothing can be rendered, so nothing loads
        val noDate = CelestialObjectPopupImageStatePolicy.computeInitialImageState(shown, "ID10SolarSystem5", 7, false, true)
        assertFalse(noDate.isObjectImageLoading || noDate.shouldRequestDynamicImage)
    }
}

/*
 * Runs the observation log form view models from the launcher activity's Hilt factory against the
 * app's real storage under Robolectric. Each test makes a fresh form with newForm, drives it
 * through initialize, field edits and save, then polls uiState with await while idling the main
 * looper, since saving finishes in background work. The edit and photo tests save a log first,
 * then open a second form with the returned id to read back what was stored. The edit test also
 * reads the logs list view model to check the stored row itself.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogUiState
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsViewModel
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Through the app's graph (the view models come from the launcher activity's Hilt factory, as
 * hiltViewModel() gets them): editing an observation log rewrites the stored row; a log without its object is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class CreateObservationLogViewModelTest {
    /**
     * Only created, not started or resumed; the activity is kept as the owner of the view model
     * store and of the Hilt factory and creation extras.
     */
    private val activity = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()

    /**
     * Keying each request with System.nanoTime() hands back a new view model every call; under one
     * fixed key the provider would return the cached first form, and the edit form would share the
     * new form's state.
     */
    private fun newForm() = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory,
        activity.defaultViewModelCreationExtras)[System.nanoTime().toString(), CreateObservationLogViewModel::class.java]

    /**
     * Polls for up to 10 s: each round idles the main looper so posted work and state emissions
     * run, tests the predicate, then sleeps 20 ms to let background threads progress; on timeout
     * it fails and prints the last state.
     */
    private fun CreateObservationLogViewModel.await(done: (CreateObservationLogUiState) -> Boolean): CreateObservationLogUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(20)
        }
        error("state not reached: ${uiState.value}")
    }

    @Test
    fun anEditedLogKeepsItsIdAndStoresTheNewValues() {
        val first = newForm()
        first.initialize("OBJECT", "M13", "M13", "cluster", null, null)
        first.updateDescription("resolved")
        first.selectSavedEquipment("EYEPIECE", 7L)
        first.save()
        // savedLogId turns non-null only after the save has completed, so this id is the stored
        // row's key used by the edit form below.
        val id = first.await { it.savedLogId != null }.savedLogId!!

        val edit = newForm()
        // The saved id goes in the last argument, so this form loads that log instead of starting
        // a new one; isEditing turning true marks that the load has finished.
        edit.initialize("OBJECT", null, null, null, null, id)
        val loaded = edit.await { it.isEditing }
        assertEquals("M13", loaded.objectName)
        assertEquals("resolved", loaded.description)
        // Changing date and altitude while keeping the description checks that an edit both
        // rewrites the changed fields and keeps the untouched ones.
        edit.updateObservationDate(5_000L)
        edit.updateAltitudeFromSi(812.0)
        edit.save()
        // The same id coming back shows the save updated the existing row; a fresh insert would
        // return a different id and the single-row count below would also fail.
        assertEquals(id, edit.await { it.savedLogId != null }.savedLogId)

        // Uses the default key, so this is a separate list view model whose state is read from
        // storage rather than from either form.
        val logs = ViewModelProvider(activity)[ObservationLogsViewModel::class.java]
        val stored = run {
            val end = System.currentTimeMillis() + 10_000
            // Waits for the list to fill but does not fail on timeout; an empty result surfaces in
            // the size assertion that follows.
            while (logs.uiState.value.logs.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            logs.uiState.value.logs
        }
        assertEquals(1, stored.size)
        assertEquals(id, stored[0].id)
        assertEquals(5_000L, stored[0].observationDate)
        assertEquals(812.0, stored[0].altitude!!, 0.0)
        assertEquals("resolved", stored[0].description)
        assertEquals(setOf(7L), stored[0].equipment.selectedEyepieceIds)
    }

    @Test
    fun aLogWithoutItsObjectIsNotSaved() {
        val form = newForm()
        form.save()
        // With nothing initialised the save is refused at once, so the test waits for the error
        // rather than a saved id.
        val state = form.await { it.error != null }
        assertEquals("No object selected", state.error)
        assertNull(state.savedLogId)
    }

    /** A log of a favourite event (the favourite's id as the screen hands it over) starts on that event and is saved. */
    @Test
    fun aLogOfAFavouriteEventIsSaved() {
        // Writes the favourite through its own Room instance on the file named favorites.db and
        // closes it before the form runs; the title check below needs the form to read that same
        // row.
        val db = Room.databaseBuilder(activity, FavoritesDatabase::class.java, "favorites.db").build()
        // addFavorite's result is taken as the favourite's id, the value passed as the fifth
        // argument of initialize below.
        val eventId = runBlocking {
            db.favoriteEventDao().addFavorite(
                FavoriteEventEntity(
                    eventKey = "moon-venus", eventType = "CONJUNCTION", celestialObject1 = "Moon", celestialObject1Id = null,
                    celestialObject2 = "Venus", celestialObject2Id = null, title = "Moon near Venus", description = "", longDescription = "",
                    dateTimeFormatted = "", jd = 2_461_000.5, eventTypeInt = 1, iconResName = "moon", iconRes2Name = null, angularDistance = null,
                    locationLatitude = 48.85, locationLongitude = 2.35, locationName = "Paris", locationTimezone = "Europe/Paris",
                    isVisible = true, isVisibleAtEventTime = true,
                ),
            )
        }
        db.close()
        val form = newForm()
        form.initialize("EVENT", null, null, null, eventId, null)
        assertEquals("Moon near Venus", form.await { it.eventSnapshot != null }.eventSnapshot!!.title)
        form.save()
        // Waiting on either a saved id or an error lets a refused save fail here at once instead
        // of running out the 10 s wait.
        assertNull(form.await { it.savedLogId != null || it.error != null }.error)
    }

    /** A photo added to a new log is saved with it, moved into the log's own folder. */
    @Test
    fun aPhotoAddedToANewLogIsSavedWithIt() {
        // The photo starts under observation_photos/pending, outside any log's folder; the
        // assertion at the end expects it at observation_photos/<id>/m13.jpg, so the save has to
        // move it into the new log's folder.
        val photo = File(activity.filesDir, "observation_photos/pending/m13.jpg").apply { parentFile!!.mkdirs(); writeText("jpeg") }
        val form = newForm()
        form.initialize("OBJECT", "M13", "M13", "cluster", null, null)
        form.addPhotoUri(Uri.fromFile(photo).toString())
        form.save()
        val id = form.await { it.savedLogId != null }.savedLogId!!

        val edit = newForm()
        edit.initialize("OBJECT", null, null, null, null, id)
        val photos = edit.await { it.isEditing }.photos
        assertEquals(listOf(File(activity.filesDir, "observation_photos/$id/m13.jpg").absolutePath), photos.map { it.filePath })
    }
}

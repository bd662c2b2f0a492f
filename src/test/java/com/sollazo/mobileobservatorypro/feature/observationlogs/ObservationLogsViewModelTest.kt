/*
 * Checks the observation log list view model built by hand over an in-memory Room database, a
 * repository and photo storage. Two logs are saved through the repository first, then the view
 * model's uiState is polled until both are listed. The test then switches sort order, and runs the
 * delete flow of request then confirm, checking the snackbar, the remaining list, the photo file
 * on disk and the photo rows in the database.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository.ObservationLogsRepository
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.storage.ObservationPhotoStorage
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsUiState
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.LogSort
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The observation log list shows the stored logs newest first or by name; deleting one removes its row and photo files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObservationLogsViewModelTest {
    /**
     * Robolectric supplies this context; its filesDir is where the photo file is written and where
     * the view model's photo storage works.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * In-memory, so each test starts empty and nothing is left on disk after close().
     */
    private val db = Room.inMemoryDatabaseBuilder(app, FavoritesDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * Polls the state for up to 10 s, idling the main looper each round so collected flows emit,
     * and fails with the last state if the predicate never holds.
     */
    private fun ObservationLogsViewModel.await(done: (ObservationLogsUiState) -> Boolean): ObservationLogsUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(20)
        }
        error("state not reached: ${uiState.value}")
    }

    @Test
    fun logsAreListedNewestFirstAndDeletingOneRemovesItsPhotos() {
        val repository = ObservationLogsRepository(db.observationLogDao())
        // The photo file exists on disk before the save, so its deletion later can be checked with
        // exists().
        val photo = File(app.filesDir, "observation_photos/1/m31.jpg").apply { parentFile!!.mkdirs(); writeText("jpeg") }
        runBlocking {
            repository.saveLog(
                ObservationLog(objectName = "M31", objectType = "galaxy", observationDate = 1_000L, rating = 5,
                    photos = listOf(ObservationLogPhoto(filePath = photo.absolutePath, caption = "core")))
            )
            repository.saveLog(ObservationLog(objectName = "M42", objectType = "nebula", observationDate = 2_000L))
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val viewModel = ObservationLogsViewModel(repository, ObservationPhotoStorage(app), prefs)

        // Waiting for loading to end as well as for both rows avoids reading a half-filled first
        // emission.
        val listed = viewModel.await { !it.isLoading && it.filteredLogs.size == 2 }
        // Newest first means by observationDate descending, so M42 (2000) comes before M31 (1000).
        assertEquals(listOf("M42", "M31"), listed.filteredLogs.map { it.objectName })
        assertEquals(2, listed.totalLogCount)
        // Index 1 is M31, the log saved with the photo, so this checks the photo comes back with
        // its caption.
        assertEquals(listOf("core"), listed.filteredLogs[1].photos.map { it.caption })

        // the logs screen's sort pills: by object name, then back to newest first
        viewModel.setSort(LogSort.OBJECT_NAME)
        // Read straight after setSort with no waiting, so the re-sort has to reach uiState
        // synchronously; by name M31 comes before M42.
        assertEquals(listOf("M31", "M42"), viewModel.uiState.value.filteredLogs.map { it.objectName })
        viewModel.setSort(LogSort.DATE_NEWEST)

        // Taken from the earlier newest-first snapshot, where index 1 is M31 with its id assigned
        // by the repository.
        val m31 = listed.filteredLogs[1]
        viewModel.requestDelete(m31)
        assertTrue(viewModel.uiState.value.showDeleteConfirmation)
        // requestDelete only raises the confirmation; the row and its files go when confirmDelete
        // runs.
        viewModel.confirmDelete(m31)
        // Waits for both the snackbar and the one-row list, since the deletion completes after
        // confirmDelete returns.
        val after = viewModel.await { it.snackbarMessage != null && it.filteredLogs.size == 1 }
        assertEquals("Observation deleted", after.snackbarMessage)
        assertEquals(listOf("M42"), after.filteredLogs.map { it.objectName })
        assertFalse(after.showDeleteConfirmation)
        assertFalse(photo.exists())
        // Counts photo rows by the deleted log's id, checking the database entries went along with
        // the file.
        assertEquals(0, runBlocking { db.observationLogDao().getPhotoCountForLog(m31.id) })
    }
}

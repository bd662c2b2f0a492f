package com.sollazo.mobileobservatorypro.feature.observationlogs

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository.ObservationLogsRepository
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.storage.ObservationPhotoStorage
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogUiState
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 38: editing an observation log rewrites the stored row; a log without its object is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateObservationLogViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(app, FavoritesDatabase::class.java).build()
    private val repository = ObservationLogsRepository(db.observationLogDao())

    @After
    fun close() = db.close()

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
        val id = runBlocking {
            repository.saveLog(ObservationLog(objectId = "M13", objectName = "M13", objectType = "cluster", observationDate = 1_000L, description = "resolved"))
        }
        val viewModel = CreateObservationLogViewModel(repository, ObservationPhotoStorage(app))
        viewModel.loadLog(id)
        val loaded = viewModel.await { it.isEditing }
        assertEquals("M13", loaded.objectName)
        assertEquals("resolved", loaded.description)

        viewModel.updateObservationDate(5_000L)
        viewModel.updateAltitudeFromSi(812.0)
        viewModel.save()
        assertEquals(id, viewModel.await { it.savedLogId != null }.savedLogId)

        val stored = runBlocking { repository.getAllLogs() }
        assertEquals(1, stored.size)
        assertEquals(id, stored[0].id)
        assertEquals(5_000L, stored[0].observationDate)
        assertEquals(812.0, stored[0].altitude!!, 0.0)
        assertEquals("resolved", stored[0].description)
    }

    @Test
    fun aLogWithoutItsObjectIsNotSaved() {
        val viewModel = CreateObservationLogViewModel(repository, ObservationPhotoStorage(app))
        viewModel.save()
        assertEquals("No object selected", viewModel.await { it.error != null }.error)
        assertEquals(0, runBlocking { repository.getAllLogs() }.size)
    }
}

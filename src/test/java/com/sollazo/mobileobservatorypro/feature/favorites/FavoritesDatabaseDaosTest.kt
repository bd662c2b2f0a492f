/*
 * Checks the DAOs and the observing-list repository against one in-memory Room database. JUnit
 * makes a new instance of the class for each test, so each test builds its own empty database and
 * closes it afterwards, and no rows are shared between tests. Each test writes rows through a DAO
 * or the repository and reads them back through the same objects. The assertions therefore cover
 * both the write rules (duplicate refusal, expiry deletion, renaming, deletion) and the order in
 * which rows come back.
 */
package com.sollazo.mobileobservatorypro.feature.favorites

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules the observing-list, favourite-event and scene jobs rest on, in their Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesDatabaseDaosTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Built when the instance is constructed, so every test gets a fresh empty in-memory database
     * and nothing is written to disk.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, FavoritesDatabase::class.java).build()

    /**
     * Closing the in-memory database after each test discards its rows along with it.
     */
    @After
    fun close() = db.close()

    @Test
    fun anObservingListKeepsItsPlanAndHoldsAnObjectOnce() = runBlocking {
        // All three arguments point at the same in-memory database, so what the repository writes
        // is what the DAOs read back here.
        val repository = ObservingListsRepository(db, db.observingListDao(), db.observingListItemDao())
        val plan = ObservingPlanMetadata(sessionPreset = ObservingSessionPreset.FULL_NIGHT, equipmentMode = ObservingEquipmentMode.TELESCOPE)
        val id = repository.createList("Messier marathon", null, plan)
        assertTrue(repository.addObjectToList(id, "M1", "Crab Nebula"))
        assertTrue(repository.addObjectToList(id, "M2", null))
        // Adding M1 a second time to the same list returns false, and the counts below show no
        // extra row was written: the list holds 2 items, not 3.
        assertFalse(repository.addObjectToList(id, "M1", "Crab Nebula"))

        val list = repository.getAllLists().single()
        assertEquals(2, list.itemCount)
        // Preview ids come back in the order the objects were added.
        assertEquals(listOf("M1", "M2"), list.previewObjectIds)
        assertEquals(ObservingSessionPreset.FULL_NIGHT, list.metadata.sessionPreset)
        assertEquals(ObservingEquipmentMode.TELESCOPE, list.metadata.equipmentMode)
        val items = repository.getItemsForList(id)
        // The object added with a null name reads back with its id, M2, as its name, while the
        // named object keeps its name.
        assertEquals(listOf("Crab Nebula", "M2"), items.map { it.objectName })
        // Sort orders count from zero in insertion order, and the refused duplicate took no slot.
        assertEquals(listOf(0, 1), items.map { it.sortOrder })
    }

    /**
     * Builds a favourite event that differs only in key, Julian date and reminder switch; the key
     * also serves as the title.
     */
    private fun event(key: String, jd: Double, reminder: Boolean) = FavoriteEventEntity(
        eventKey = key, eventType = "CONJUNCTION", celestialObject1 = "Moon", celestialObject1Id = null,
        celestialObject2 = "Venus", celestialObject2Id = null, title = key, description = "", longDescription = "",
        dateTimeFormatted = "", jd = jd, eventTypeInt = 1, iconResName = "moon", iconRes2Name = null, angularDistance = null,
        locationLatitude = 52.0, locationLongitude = 5.0, locationName = "Utrecht", locationTimezone = "Europe/Amsterdam",
        notificationEnabled = reminder, isVisible = true, isVisibleAtEventTime = true,
    )

    @Test
    fun favouriteEventRemindersFollowTheirSwitchAndPastEventsExpire() = runBlocking {
        val dao = db.favoriteEventDao()
        dao.addFavorite(event("past", 5.0, true))
        dao.addFavorite(event("soon", 10.0, true))
        dao.addFavorite(event("later", 20.0, false))
        // With the cutoff 7.0, "past" (5.0) lies before it and "later" (20.0) has its reminder
        // off, so only "soon" (10.0) qualifies.
        assertEquals(listOf("soon"), dao.getUpcomingEventsWithNotifications(7.0).map { it.eventKey })
        dao.updateNotificationEnabled("later", true)
        // Switching on the reminder for "later" adds it to the result, listed after "soon", which
        // matches both their dates and their insertion order.
        assertEquals(listOf("soon", "later"), dao.getUpcomingEventsWithNotifications(7.0).map { it.eventKey })

        // Cutoff 15.0 deletes the two events before it, at 5.0 and 10.0, and returns that count of
        // 2; "later" at 20.0 stays.
        assertEquals(2, dao.deleteExpiredEvents(15.0))
        assertEquals(listOf("later"), dao.getAllFavoriteEvents().map { it.eventKey })
        assertTrue(dao.isFavorite("later"))
        // A deleted event no longer counts as a favourite.
        assertFalse(dao.isFavorite("soon"))
    }

    /**
     * Builds a saved scene that differs only in title and creation time, with the id left for the
     * DAO to assign.
     */
    private fun scene(title: String, createdAt: Long) = SkyViewSceneEntity(
        title = title, description = "", createdAt = createdAt, rotateX = 1f, rotateY = 2f, fieldOfView = 60f,
        centerAz = 180f, centerAlt = 30f, displayFovHorizontal = null, displayFovVertical = 40f, julianDate = 2460000.5,
        formattedDateTime = "", locationLatitude = 52f, locationLongitude = 5f, locationElevation = 0f, locationName = "Utrecht",
        locationTimezoneId = "Europe/Amsterdam", selectedObjectId = "M31", selectedObjectName = "Andromeda", showObjectPath = true,
        skyPathType = null, screenshotPath = "",
    )

    @Test
    fun savedScenesComeBackNewestFirstAndCanBeRenamedAndDeleted() = runBlocking {
        val dao = db.skyViewSceneDao()
        val first = dao.insertScene(scene("Andromeda", 1_000L))
        dao.insertScene(scene("Orion", 2_000L))
        // The row read back equals the one written once it carries the returned id, so every field
        // survives the round trip.
        assertEquals(scene("Andromeda", 1_000L).copy(id = first), dao.getSceneById(first))
        dao.updateTitleAndDescription(first, "M31 rising", "east")
        // Though renamed, the first scene (created at 1 000) still comes after "Orion" (created at
        // 2 000): scenes come back newest first, and renaming leaves createdAt alone.
        assertEquals(listOf("Orion", "M31 rising"), dao.getAllScenes().map { it.title })
        dao.deleteScene(first)
        assertNull(dao.getSceneById(first))
        // Only "Orion" remains after the first scene is deleted.
        assertEquals(1, dao.getSceneCount())
    }
}

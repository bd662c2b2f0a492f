/*
 * Calls SearchRepositoryImpl with a fresh JDPositionManager and Dispatchers.Unconfined, so its
 * coroutines start on the test's runBlocking thread. It also checks the top-level helpers
 * searchLocalObjects, expandCatalogAliases and normalizeForSearch directly. The last test runs the
 * sky-area preset repository over an in-memory Room database.
 */
package com.sollazo.mobileobservatorypro.feature.search

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sollazo.database.MobileObservatoryDatabase
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.data.repository.UserSkyAreaSearchPresetRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.search.data.repository.SearchRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.toSnapshot
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search: an object is found by its name, as typed, with a typo or by catalogue designation. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SearchRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A new manager on each call, so no date or place carries over between tests.
     */
    private fun repository() =
        SearchRepositoryImpl(context, JDPositionManager(DateFormats(context)), Dispatchers.Unconfined)

    @Test
    fun findsAPlanetByItsNameAndWithATypo() = runBlocking {
        val repository = repository()
        // "ID10SolarSystem5" is the id these assertions expect for Jupiter.
        assertEquals("ID10SolarSystem5", repository.searchSolarSystem("Jupiter", true).first().id)
        // One wrong letter in a 7-letter name is still the same planet
        assertEquals("ID10SolarSystem5", repository.searchSolarSystem("Jupyter", true).first().id)
        // A blank query gives no results rather than everything.
        assertTrue(repository.searchSolarSystem("   ", true).isEmpty())
    }

    @Test
    fun rankingPutsTheExactNameBeforeNamesThatOnlyContainIt() {
        // Three solar-system objects built straight from their ids and passed to
        // searchLocalObjects without the repository.
        val planets = listOf("ID10SolarSystem6", "ID10SolarSystem1", "ID10SolarSystem2").map {
            CelestialObjectFactory.createCelestialObjectAtDate(context, it, null)
        }
        // Every solar-system body has "moon" among its keywords, but the Moon's own name ranks first
        assertEquals("ID10SolarSystem1", searchLocalObjects(context, planets, "Moon").first().id)
        // A name that none of them matches gives an empty list.
        assertTrue(searchLocalObjects(context, planets, "Andromeda").isEmpty())
        // Catalogue designations match in each spelling
        assertEquals(listOf("m 31", "m31", "messier 31", "messier31"), listOf("m 31").expandCatalogAliases())
        // Lower case, accents removed, punctuation dropped and the double space collapsed:
        // "Comètes  Halley!" becomes "cometes halley".
        assertEquals("cometes halley", "Comètes  Halley!".normalizeForSearch())
    }

    @Test
    fun findsADeepSkyObjectByItsCatalogueNumberAndName() = runBlocking {
        // Deep-sky and star searches take a date and place, here 22:00 UTC on 20 October 2025 at
        // Greenwich.
        val position = DatePosition(MutableDateTime(2025, 10, 20, 22, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f))
        val repository = repository()
        // M31 is named "Andromeda Galaxy": its Messier and NGC numbers find it as well as its name
        for (query in listOf("M31", "Messier 31", "NGC 224", "Andromeda")) {
            // The query is the assertion message, so a failure names the spelling; firstOrNull
            // reports a miss as null instead of throwing.
            assertEquals(query, "ID50DeepSky0,31", repository.searchDeepSky(query, position).firstOrNull()?.id)
        }
        // Each object keeps its own id, so the catalogue's galaxies are not merged into one
        assertTrue(repository.searchDeepSky("galaxy", position).size > 1)
    }

    @Test
    fun findsAStarByItsName() = runBlocking {
        val position = DatePosition(MutableDateTime(2025, 10, 20, 22, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f))
        // The message lists every display name found, so a wrong ranking shows what came first.
        val found = repository().searchStars("Vega", position)
        assertEquals(found.map { it.getDisplayName(context) }.toString(), "Vega", found.firstOrNull()?.getDisplayName(context))
    }

    @Test
    fun savedAreaPresetsKeepUniqueValidNames() = runBlocking {
        // allowMainThreadQueries is set because the DAO is used from the test thread; being in
        // memory, nothing persists after close.
        val database = Room.inMemoryDatabaseBuilder(context, MobileObservatoryDatabase::class.java)
            .allowMainThreadQueries().build()
        val presets = UserSkyAreaSearchPresetRepositoryImpl(database.userSkyAreaSearchPresetDao(), Gson())
        // Saved with surrounding spaces; the next line expects the trimmed name.
        val id = presets.savePreset(UserSkyAreaSearchPreset(name = "  Orion belt ", formSnapshot = SkyAreaSearchForm().toSnapshot()))
        assertEquals(listOf("Orion belt"), presets.getAllPresets().first().map { it.name })
        // The name check ignores case.
        assertTrue(presets.isNameTaken("orion BELT"))
        // excludeId leaves the preset itself out, so its own name does not count as taken.
        assertFalse(presets.isNameTaken("Orion belt", excludeId = id))
        presets.renamePreset(id, "Winter sky")
        assertEquals("Winter sky", presets.getAllPresets().first().single().name)
        // Renaming to a blank name must throw.
        assertTrue(runCatching { presets.renamePreset(id, "   ") }.isFailure)
        presets.deletePresetById(id)
        assertTrue(presets.getAllPresets().first().isEmpty())
        database.close()
    }
}

package com.sollazo.mobileobservatorypro.navigation

import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favorites.di.FavoritesDatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The help centre's and the menu's "seen_it" opens the seen-it list: the favourite list of sort order 1,
 * where the favourites database's migration put the old seen_it_objects (the route was not registered).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SeenItRouteTest {
    @Test
    fun seenItOpensTheListOfSortOrderOne() {
        val db = FavoritesDatabaseModule.provideFavoritesDatabase(ApplicationProvider.getApplicationContext())
        val lists = FavoritesDatabaseModule.run { FavoriteListsRepository(provideFavoriteListDao(db), provideFavoriteListItemDao(db)) }
        runBlocking {
            lists.getOrCreateListBySortOrder(0, "My Favorites")
            lists.addObjectToList(lists.getOrCreateListBySortOrder(1, "Schon gesehen"), "ID10SolarSystem4", null)
        }
        db.close()
        LaunchedApp().use { app ->
            app.open("seen_it")
            val shown = app.waitFor(20_000) { it == "Mars" }
            assertTrue(shown.toString(), "Schon gesehen" in shown && "Mars" in shown)
        }
    }
}

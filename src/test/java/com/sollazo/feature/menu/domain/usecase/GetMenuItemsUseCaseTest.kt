package com.sollazo.feature.menu.domain.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.menu.data.datasource.MenuLocalDataSource
import com.sollazo.feature.menu.data.repository.MenuRepositoryImpl
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
import com.sollazo.mobileobservatorypro.di.NetworkModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard's tiles: first start stores the defaults; a tile the user removed stays away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetMenuItemsUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val repository = MenuRepositoryImpl(MenuLocalDataSource(context, NetworkModule.provideGson()))
    private val useCase = GetMenuItemsUseCase(repository, context)

    @Test
    fun firstStartStoresDefaultTilesAndARemovedTileIsNotAddedBack() = runBlocking {
        val first = useCase().first()
        // Paused tiles 6 and 7 are never shown; positions follow the list order
        assertFalse(first.any { it.id == 6L || it.id == 7L })
        assertEquals(first.indices.toList(), first.map { it.position })
        // The stored list reads back through the sealed-type adapters
        val stored = repository.loadMenuItems()
        assertEquals(first, stored)
        assertEquals(MenuNavigationAction.ComposeDestination("sky_view"), stored.first { it.id == 1L }.navigationAction)

        // The user removes Twilight (26): it is remembered as deleted and not merged back in
        repository.setJulianDate(26L)
        repository.saveItemOrder(stored.filter { it.id != 26L })
        val next = useCase().first()
        assertTrue(26L in repository.getHiddenItemIds())
        assertFalse(next.any { it.id == 26L })
        assertEquals(first.size - 1, next.size)
    }
}

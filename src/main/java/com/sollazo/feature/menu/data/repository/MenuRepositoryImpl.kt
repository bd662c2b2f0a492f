/*
 * Implements MenuRepository on top of MenuLocalDataSource. It delegates loading, cache clearing
 * and deleted-id lookup to that source. For everything else, it writes straight into the source's
 * SharedPreferences and Gson instance. The keys it uses are "menu_items" with "last_updated",
 * "featured_objects_section_visible" and "deleted_tile_ids". Loading turns failures into an empty
 * list, while saving logs a failure and rethrows it.
 */
package com.sollazo.feature.menu.data.repository

import androidx.core.content.edit
import com.sollazo.feature.menu.data.datasource.MenuLocalDataSource
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.repository.MenuRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Implementation of MenuRepository backed by MenuLocalDataSource.
 */
@Singleton
class MenuRepositoryImpl
    @Inject
    constructor(
        private val localDataSource: MenuLocalDataSource,
    ) : MenuRepository {
        // Any load failure is logged and replaced by an empty list, so callers see "no items"
        // rather than an exception.
        override suspend fun loadMenuItems(): List<MenuItem> =
            try {
                localDataSource.getMenuItems()
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the generic catch, so coroutine cancellation
                // still propagates instead of being swallowed as a load failure.
                throw e
            } catch (e: Exception) {
                Timber.tag("MenuLocalDataSource").e(e, "Failed to load menu items")
                emptyList()
            }

        // Serializes the whole list in its current order with the data source's Gson. That Gson
        // must have the menu type adapters registered for the sealed fields to keep their tags.
        override fun saveItemOrder(items: List<MenuItem>) {
            try {
                val json = localDataSource.gson.toJson(items)
                // The menu JSON and its timestamp go in one edit block, so they are stored
                // together. The KTX edit helper applies the change asynchronously by default.
                localDataSource.sharedPreferences.edit {
                    putString("menu_items", json)
                    putLong("last_updated", System.currentTimeMillis())
                }
                Timber.tag("MenuLocalDataSource").d("Saved ${items.size} menu items")
            } catch (e: Exception) {
                Timber.tag("MenuLocalDataSource").e(e, "Failed to save menu items")
                throw e
            }
        }

        // Exceptions from clearing the cache are caught and ignored, so this call returns normally
        // whether or not the clear succeeded.
        override fun clearHiddenItems() {
            try {
                localDataSource.clearMenuCache()
            } catch (e: Exception) {
            }
        }

        // Stores the flag under the featured-objects visibility key. isEditing reads that same key
        // and returns true until it has been written.
        override fun setEditing(isVisible: Boolean) {
            localDataSource.sharedPreferences.edit {
                putBoolean("featured_objects_section_visible", isVisible)
            }
            Timber.tag("MenuLocalDataSource").d("Featured dashboard section visibility set to: $isVisible")
        }

        override fun isEditing(): Boolean =
            localDataSource.sharedPreferences.getBoolean("featured_objects_section_visible", true)

        override fun getHiddenItemIds(): Set<Long> = localDataSource.getDeletedTileIds()

        // Adds itemId to the stored deleted-tile set by reading the whole set, adding to a copy
        // and writing the full set back. Adding an id that is already present leaves the set
        // unchanged.
        override fun setJulianDate(itemId: Long) {
            val deletedIds = localDataSource.getDeletedTileIds().toMutableSet()
            deletedIds.add(itemId)
            localDataSource.sharedPreferences.edit {
                // Stored as strings because SharedPreferences only holds string sets
                putStringSet("deleted_tile_ids", deletedIds.map { it.toString() }.toSet())
            }
            Timber.tag("MenuLocalDataSource").d("Tracked deleted tile ID: $itemId")
        }

        // Removes only the deleted-tile key, so every id reported by getHiddenItemIds is cleared.
        // The saved menu order and the visibility flag are left as they are.
        override fun reset() {
            localDataSource.sharedPreferences.edit {
                remove("deleted_tile_ids")
            }
            Timber.tag("MenuLocalDataSource").d("Cleared deleted tile IDs")
        }
    }

package com.sollazo.feature.menu.data.datasource

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollazo.feature.menu.domain.model.MenuItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Stores the dashboard tiles as Gson JSON under "menu_items" in the "menu_prefs" preferences (the
 * file the backup reads), with the ids of tiles the user removed under "deleted_tile_ids".
 */
class MenuLocalDataSource @Inject constructor(
    @ApplicationContext context: Context,
    // NetworkModule's Gson, which writes the sealed tile types through their adapters.
    val gson: Gson
) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("menu_prefs", Context.MODE_PRIVATE)


    fun getMenuItems(): List<MenuItem> {
        val json = sharedPreferences.getString("menu_items", null) ?: return emptyList()
        return gson.fromJson<List<MenuItem>>(json, object : TypeToken<List<MenuItem>>() {}.type) ?: emptyList()
    }

    fun clearMenuCache() {
        sharedPreferences.edit {
            remove("menu_items")
            remove("last_updated")
        }
    }

    fun getDeletedTileIds(): Set<Long> =
        sharedPreferences.getStringSet("deleted_tile_ids", emptySet()).orEmpty().mapNotNull { it.toLongOrNull() }.toSet()
}

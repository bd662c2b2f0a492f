/*
 * Caches each events widget's list rows as JSON in private shared preferences, with one key per
 * app widget id, and can save, read back or delete them.
 */
package com.sollazo.mobileobservatorypro.widget

import android.content.Context
import com.google.gson.Gson

internal object EventsWidgetDataCache {
    private val gson = Gson()
    /**
     * Saving replaces any earlier list for the same widget id, and apply() writes to disk
     * asynchronously.
     */
    fun saveItems(context: Context, items: List<EventsWidgetListItem>, appWidgetId: Int) {
        val prefs = context.getSharedPreferences("events_widget_data_cache", Context.MODE_PRIVATE)
        prefs.edit().putString("events_widget_items_" + appWidgetId, gson.toJson(items))
                .apply()
    }

    fun loadItems(context: Context, appWidgetId: Int): List<EventsWidgetListItem> {
        val prefs = context.getSharedPreferences("events_widget_data_cache", Context.MODE_PRIVATE)
        val key = "events_widget_items_" + appWidgetId
        // A widget that has never been saved, or whose key was cleared, reads as an empty list.
        val data = prefs.getString(key, null) ?: return emptyList()
        // Any failure while parsing, such as stored JSON that no longer matches the item shape,
        // also gives an empty list instead of throwing. A null parse result is treated the same
        // way.
        return try {
            val parsed = gson.fromJson(
                    data, Array<EventsWidgetListItem>::class.java)
            if (parsed != null) parsed.toList() else emptyList()
        } catch (e: Throwable) {
            emptyList()
        }
    }

    fun clearItems(context: Context, appWidgetId: Int) {
        val prefs = context.getSharedPreferences("events_widget_data_cache", Context.MODE_PRIVATE)
        prefs.edit()
                .remove("events_widget_items_" + appWidgetId)
                .apply()
    }
}

/*
 * Supplies the rows of an events home-screen widget list as RemoteViews. The widget id comes from
 * the launching intent. Items for that id are loaded from EventsWidgetDataCache in onCreate and
 * reloaded in onDataSetChanged. getViewAt binds each row's description, a text color taken from
 * the widget settings, and up to two images. Premium status is checked through a Hilt entry point
 * on each refresh, count and row, and without premium the list reports no rows.
 */
package com.sollazo.mobileobservatorypro

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import com.sollazo.mobileobservatorypro.widget.EventsWidgetDataCache
import com.sollazo.mobileobservatorypro.widget.EventsWidgetListItem
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

internal class EventsWidgetProvider(
    private val context: Context,
    intent: Intent
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Stays INVALID_APPWIDGET_ID if the intent lacks the extra or reading it throws, and the cache
     * and color lookups then receive that value.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private var items: List<EventsWidgetListItem> = emptyList()

    init {
        try {
            appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error initializing EventsWidgetProvider")
        }
    }

    private fun isPremium(): Boolean {
        // Looked up from the application on every call rather than cached.
        val entryPoint = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)
        return entryPoint.premiumStatusManager().isPremium()
    }

    override fun onCreate() {
        // Loads without a premium check, but getCount still reports zero rows for non-premium
        // users.
        items = EventsWidgetDataCache.loadItems(context, appWidgetId)
    }

    override fun onDataSetChanged() {
        // Clears the cached items so nothing is kept for a non-premium user.
        if (!isPremium()) {
            items = emptyList()
            return
        }
        try {
            items = EventsWidgetDataCache.loadItems(context, appWidgetId)
        } catch (ex: Exception) {
            Timber.tag(TAG).e(ex, "Error on data set changed")
            items = emptyList()
        }
    }

    override fun onDestroy() {
        items = emptyList()
    }

    override fun getCount(): Int = if (isPremium()) items.size else 0

    override fun getViewAt(position: Int): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.events_list_view_item_widget)

        if (!isPremium()) {
            return view
        }

        try {
            // A position outside the list returns the blank inflated row instead of throwing.
            val item = items.getOrNull(position) ?: return view
            val resource2 = item.imageView2ResId
            val resource1 = item.imageView1ResId
            val textColor = WidgetSettingsPreferences.getTextColor(
                context = context,
                appWidgetId = appWidgetId,
                prefsName = "com.sollazo.mobileobservatorypro.EventsWidget"
            )

            view.setTextViewText(R.id.textView1, item.description)
            view.setInt(R.id.textView1, "setTextColor", textColor)
            view.setImageViewResource(R.id.imageView1, resource1)

            // The second image shows only for a positive resource id that differs from the first.
            // For example, 0 or the same id as imageView1 hides it, and INVISIBLE keeps its space
            // in the layout.
            if (resource2 > 0 && resource1 != resource2) {
                view.setViewVisibility(R.id.imageView2, View.VISIBLE)
                view.setImageViewResource(R.id.imageView2, resource2)
            } else {
                view.setViewVisibility(R.id.imageView2, View.INVISIBLE)
            }
        } catch (ex: Exception) {
            // On failure the partly bound view is still returned below.
            Timber.tag(TAG).e(ex, "Error getting view at position %d", position)
        }

        return view
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true

    companion object {
        private const val TAG = "EventsWidgetProvider"
    }
}

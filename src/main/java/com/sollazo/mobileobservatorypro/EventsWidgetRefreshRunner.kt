/*
 * Drains the queued refresh positions for one widget. Each loop takes and removes the newest
 * position, loads its events into EventsWidgetDataCache and notifies the list, and the loop ends
 * when no position is left. A failed load is logged and the loop continues.
 */
package com.sollazo.mobileobservatorypro

import android.appwidget.AppWidgetManager
import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.widget.EventsWidgetDataCache
import timber.log.Timber

internal class EventsWidgetRefreshRunner(
    private val appWidgetId: Int,
    private val context: Context,
    private val manager: AppWidgetManager,
) {
    fun run() {
        try {
            while (true) {
                val refreshPosition = EventsWidget.pendingRefreshPositions.remove(appWidgetId) ?: return
                try {
                    EventsWidgetDataCache.saveItems(
                        context,
                        EventsWidget.loadEvents(context, refreshPosition),
                        appWidgetId
                    )
                    manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView)
                } catch (e: Exception) {
                    Timber.tag("EventsWidget")
                        .e(e, "Error refreshing events cache for widget %d", appWidgetId)
                }
            }
        } finally {
            // Releasing the claim and then re-checking closes a gap. A position stored after the
            // last remove() but while the id was still claimed would have made scheduleRefresh
            // return early, so a new runner is started for it here.
            EventsWidget.pendingWidgetIds.remove(appWidgetId)
            if (EventsWidget.pendingRefreshPositions.containsKey(appWidgetId)) {
                EventsWidget.scheduleRefresh(context, manager, appWidgetId)
            }
        }
    }
}

package com.sollazo.mobileobservatorypro

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Serves the rows of the events widget list: each bound list gets an EventsWidgetProvider for
 * the widget id carried by the intent.
 */
class EventsWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        EventsWidgetProvider(applicationContext, intent)
}

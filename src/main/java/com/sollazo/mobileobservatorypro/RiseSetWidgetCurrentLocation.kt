/*
 * Turns a device location fix into an update of the rise/set widget. With no fix, the widget's
 * saved JSON location is parsed and drawn through updateWidget. With a fix, a GeoLocation named
 * with the current-location string is built and handed to a keyed job that starts a name updater
 * and has a widget update action for the timeout case.
 */
package com.sollazo.mobileobservatorypro

import android.appwidget.AppWidgetManager
import android.content.Context
import android.location.Location
import com.google.gson.Gson
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.data.location.LegacyLocationUpdateJobs
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import timber.log.Timber
import java.util.Objects
import unnamed.GeoLocationNameUpdater2
import unnamed.WidgetUpdateAction

/**
 * Every exception is logged and dropped, so a failure leaves the widget showing whatever it showed
 * before.
 */
internal suspend fun applyCurrentLocation(
    context: Context,
    location: Location?,
    manager: AppWidgetManager,
    widgetId: Int,
) {
    try {
        if (location == null) {
            // If location couldn't be determined, use saved location
            val settingsJson =
                WidgetSettingsPreferences.getLocation(
                    context,
                    widgetId,
                    "com.sollazo.mobileobservatorypro.RiseSetWidget"
                )
            val gson = Gson()

            var loc: GeoLocation? = null
            try {
                // This is the same two-step parse as in updateWidgetFromSettings: the standard
                // keys first, then shiftJsonKeys for older stored JSON, with null if both fail.
                loc = gson.fromJson(
                    settingsJson,
                    GeoLocation::class.java
                )
            } catch (e: Exception) {
                val legacyJson: String =
                    SettingsManager.shiftJsonKeys(settingsJson)
                try {
                    loc = gson.fromJson(
                        legacyJson,
                        GeoLocation::class.java
                    )
                } catch (ex: Exception) {
                    // Failed to parse, use null
                }
            }

            // Passes false for the saved location, so the horizon lookup uses the device fix only
            // when it matches the saved one.
            RiseSetWidget.updateWidget(context, manager, widgetId, loc, false)
            return
        }

        // The constructor takes longitude before latitude, and the time zone starts as "UTC".
        val new = GeoLocation(
            0,
            Objects.requireNonNull<String?>(context.getString(R.string.CurrentLocation)),
            "UTC",
            location.longitude.toFloat(),
            location.latitude.toFloat(),
            -999
        )
        // Location.altitude is in meters and is 0 when the fix has no altitude.
        new.elevation = location.altitude.toFloat()

        // Generate location name and update widget via bounded data layer jobs
        val workTag = "com.sollazo.mobileobservatorypro.RiseSetWidget:$widgetId"
        // The key is the tag that onDeleted cancels, so removing the widget stops this job.
        LegacyLocationUpdateJobs.launch(
            key = workTag,
            start = GeoLocationNameUpdater2(new, context, 3),
            onTimedOut = WidgetUpdateAction(new, context, widgetId, manager, 5),
        )
    } catch (e: Exception) {
        Timber.tag("RiseSetWidget")
            .e(e, "Error setting current location for widget")
    }
}

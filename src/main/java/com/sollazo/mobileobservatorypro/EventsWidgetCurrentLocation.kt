/*
 * Turns one device location result into a widget update. A null fix falls back to the widget's
 * stored location, which is parsed as in EventsWidget.loadLocationAndUpdate and drawn through
 * EventsWidget.updateWidget. A real fix becomes a GeoLocation labelled with the current-location
 * string and carrying longitude, latitude and altitude. It is handed to a location job that runs a
 * name updater and a widget update action for it, and any exception is logged.
 */
package com.sollazo.mobileobservatorypro

import android.appwidget.AppWidgetManager
import android.content.Context
import android.location.Location
import com.google.gson.Gson
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.data.location.LegacyLocationUpdateJobs
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import java.util.Objects
import timber.log.Timber
import unnamed.GeoLocationNameUpdater2
import unnamed.WidgetUpdateAction

internal class EventsWidgetCurrentLocation(
	private val context: Context,
	private val location: Location?,
	private val manager: AppWidgetManager,
	private val appWidgetId: Int,
) {
	fun run() {
		try {
			if (location == null) {
				val json = WidgetSettingsPreferences.getLocation(context, appWidgetId, EventsWidget.widgetName)
				val gson = Gson()
				var geoLocation: GeoLocation?
				try {
					geoLocation = gson.fromJson(json, GeoLocation::class.java)
				} catch (e: Exception) {
					val decompressedJson = SettingsManager.shiftJsonKeys(json)
					geoLocation = try {
						gson.fromJson(decompressedJson, GeoLocation::class.java)
					} catch (e2: Exception) {
						null
					}
				}
				EventsWidget.updateWidget(context, manager, appWidgetId, geoLocation)
			} else {
				val geoLocation = GeoLocation(
					0,
					Objects.requireNonNull(context.getString(R.string.CurrentLocation)),
					"UTC",
					location.longitude.toFloat(),
					location.latitude.toFloat(),
					-999
				)
				geoLocation.elevation = location.altitude.toFloat()
				// The tag matches the one EventsWidget.onDeleted cancels, so removing the widget
				// stops this job.
				LegacyLocationUpdateJobs.launch(
					EventsWidget.LOCATION_UPDATE_TAG + ":" + appWidgetId,
					GeoLocationNameUpdater2(geoLocation, context, 1),
					WidgetUpdateAction(geoLocation, context, appWidgetId, manager, 2)
				)
			}
		} catch (e: Exception) {
			Timber.tag("EventsWidget").e(e, "Error setting current location for widget")
		}
	}
}

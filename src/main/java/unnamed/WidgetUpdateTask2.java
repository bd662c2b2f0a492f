/*
 * Performs one widget update and then completes the broadcast through its PendingResult. action
 * selects the work: 0 refreshes the celestial object list widget, 1 resolves a location for that
 * widget and renders it, and any other value refreshes the events widget. Every branch calls
 * pendingResult.finish() in a finally block, so the pending broadcast is completed even when the
 * update throws.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.CelestialObjectListWidget;
import com.sollazo.mobileobservatorypro.EventsWidget;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.SettingsManager;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences;

import kotlin.Pair;

public final class WidgetUpdateTask2 implements Runnable {

	// 0 - refresh the celestial object list widget
	// 1 - render the celestial object list widget with its resolved location
	// other - refresh the events widget
	public final int action;
   public final Context context;
   public final int widgetId;
   public final BroadcastReceiver.PendingResult pendingResult;

   /**
    * action comes last but selects the branch; pendingResult must not be null, because each branch
    * calls finish() on it unconditionally.
    */
   public WidgetUpdateTask2(Context context, int widgetId, BroadcastReceiver.PendingResult pendingResult, int action) {
   	this.action = action;
      this.context = context;
      this.widgetId = widgetId;
      this.pendingResult = pendingResult;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0 -> {
            BroadcastReceiver.PendingResult pendingResult = this.pendingResult;

            try {
               Context context = this.context;
               int widgetId = this.widgetId;

               AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
               CelestialObjectListWidget.Companion.refreshWidget(context, appWidgetManager, widgetId);
            } finally {
               // finish() runs whether refreshWidget returns or throws, so this branch never
               // leaves the broadcast pending.
               pendingResult.finish();
            }
         }

         case 1 -> {
            BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
            GeoLocation location;

            try {
               Context context = this.context;
               int widgetId = this.widgetId;
               String locationString;

               // The stored location string is read before the follow check because both paths may
               // need it: the follow path falls back to it when no usable current location exists.
               locationString = WidgetSettingsPreferences.getLocation(context, widgetId, "com.sollazo.mobileobservatorypro.CelestialObjectListWidget");
               // The follow flag defaults to false when this widget has no stored preference, so a
               // widget without that setting uses its stored location.
               if (PreferenceManager.getDefaultSharedPreferences(context)
                       .getBoolean(WidgetSettingsPreferences.followLocationKey(widgetId), false)) {

                  // Follow current location
                  GeoLocation currentLocation = SettingsManager.getGeoLocation(context);
                  // A current location that reports isNotDefined is treated like null. For
                  // example, with follow on and an undefined current location, the stored string
                  // is parsed, which gives the same result as having follow off.
                  if (currentLocation != null && currentLocation.isNotDefined()) {
                     currentLocation = null;
                  }

                  if (currentLocation != null) {
                     location = currentLocation;

                  } else {

                     // Current location not available, fall back to the widget's stored location
                     location = CelestialObjectListWidget.Companion.parseGeoLocation(locationString);
                  }
               } else {

                  // Use the widget's stored location
                  location = CelestialObjectListWidget.Companion.parseGeoLocation(locationString);
               }

               Pair pair = new Pair<>(locationString, location);
               String storedLocation = (String) pair.getFirst();
               GeoLocation resolvedLocation = (GeoLocation) pair.getSecond();

               // Render widget
               AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
               // resolvedLocation is whichever GeoLocation the branches above chose: either the
               // defined current location or the parsed stored string.
               CelestialObjectListWidget.Companion.renderWidget(context, appWidgetManager, widgetId, resolvedLocation);
            } finally {
               pendingResult.finish();
            }
         }

         // Any action other than 0 or 1 lands here, for example 2.
         default -> {
            BroadcastReceiver.PendingResult pendingResult = this.pendingResult;

            try {
               Context context = this.context;
               int widgetId = this.widgetId;

               AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
               EventsWidget.Companion.loadLocationAndUpdate(context, appWidgetManager, widgetId);
            } finally {
               pendingResult.finish();
            }
         }
      }
   }
}

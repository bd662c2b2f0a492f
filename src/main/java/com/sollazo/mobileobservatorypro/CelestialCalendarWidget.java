/*
 * Home-screen widget provider that shows sun and moon rise and set times, the moon phase image and
 * one upcoming event at a time. For each widget id, onUpdate builds a RemoteViews: it takes the
 * current time and location from the JDPositionManager reached through a Hilt entry point,
 * computes rise and set times, then sorts the events, skips those before now and advances a
 * further eventPage steps. Tapping the widget body opens ComposeNavigationActivity, and tapping
 * the event text broadcasts "nextEvent" back to this provider. onReceive handles that by
 * incrementing the static eventPage and rerunning onUpdate for every widget id, so the next event
 * appears.
 */
package com.sollazo.mobileobservatorypro;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.events.AllObjectsEventsCalculator;
import com.sollazo.mobileobservatorypro.events.EventManager;
import com.sollazo.mobileobservatorypro.events.EventsPreferences;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.MutableDateTime;

public class CelestialCalendarWidget extends AppWidgetProvider {

	/**
	 * Static page index shared by all widget instances in the process. onReceive increments it
	 * without bound, and onUpdate wraps it modulo the event count: with 4 events, eventPage 5
	 * becomes 5 % 4 = 1, which shows the second upcoming event as "2/4".
	 */
	public static int eventPage;
	/**
	 * Recomputed on each onUpdate as 180 dp in pixels.
	 */
	public static int bitmapWidth;
	public static int bitmapHeight;
	/**
	 * Built in the first loop pass with that widget's date position, then reused for later widget
	 * ids and later updates on the same instance.
	 */
	public AllObjectsEventsCalculator eventsCalculator;

	public CelestialCalendarWidget() {
		super();
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// The base class handles the standard widget broadcasts first; only the custom "nextEvent"
		// action is handled here.
		if (intent.getAction().equals("nextEvent")) {
			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);
			ComponentName thisWidget = new ComponentName(
					context.getPackageName(),
					CelestialCalendarWidget.class.getName());
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
			// Incrementing before onUpdate makes the redraw land one event further on.
			eventPage++;
			onUpdate(context, appWidgetManager, appWidgetIds);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		Resources resources = context.getResources();
		AssetManager assets = resources.getAssets();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Opens the default shared preferences file by name; "preferenceLanguage" falls back to
		// "default" when unset.
		SharedPreferences prefs = context.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(context), Activity.MODE_PRIVATE);
        String languageCode = prefs.getString("preferenceLanguage", "default");
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(new Locale(languageCode));
        

        
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 180 dp to pixels and truncates: density 1.5 gives 270, density 2.0 gives 360.
        bitmapWidth = (int) (180 * density);
        bitmapHeight = (int) (180 * density);

		for (int i = 0; i < appWidgetIds.length; i++) {
			int appWidgetId = appWidgetIds[i];
			CelestialObject sun = new SunObject();
			MoonObject moon = new MoonObject();

			EventsPreferences eventPreferences = new EventsPreferences(false,5,true);

			// The language is applied on every pass, before any text for this widget is produced.
			LanguageSetting.setCurrentLanguage(context, prefs.getString("preferenceLanguage", "default"));
            RemoteViews views = new RemoteViews(context.getPackageName(), com.sollazo.mobileobservatory.R.layout.celestial_calendar_widget);
			ComponentName thisWidget = new ComponentName(context,
					CelestialCalendarWidget.class);

			// onclick
			Intent clickIntent = new Intent(context,
					ComposeNavigationActivity.class);

			// The activity and broadcast pending intents both use request code 0 but differ in
			// kind and target, so they stay separate. FLAG_UPDATE_CURRENT reuses a matching one
			// with fresh extras, and FLAG_IMMUTABLE sets the mutability flag that recent Android
			// versions require.
			PendingIntent pendingIntent = PendingIntent.getActivity(
					context,
					0 /* Request code */,
					clickIntent,
					PendingIntent.FLAG_UPDATE_CURRENT
							| PendingIntent.FLAG_IMMUTABLE);

			views.setOnClickPendingIntent(com.sollazo.mobileobservatory.R.id.RelativeLayout, pendingIntent);

			// An explicit intent to this provider class with the custom action, so the tap comes
			// back through onReceive.
			Intent nextEventIntent = new Intent(context, this.getClass());
			nextEventIntent.setAction("nextEvent");
			PendingIntent pendingIntentNextEvent = PendingIntent
					.getBroadcast(
							context,
							0 /* no requestCode */,
							nextEventIntent,
							PendingIntent.FLAG_UPDATE_CURRENT
									| PendingIntent.FLAG_IMMUTABLE);
			views.setOnClickPendingIntent(com.sollazo.mobileobservatory.R.id.textViewEventDescription,
					pendingIntentNextEvent);

			// Lade Model
			ObservationStateModel model = new ObservationStateModel(context);

			// create dateposition
			JDPositionManager jdPositionManager = EntryPointAccessors.fromApplication(context.getApplicationContext(), WidgetEntryPoint.class).jdPositionManager();
			// Falls back to the present moment when the manager holds no time yet.
			MutableDateTime currentTime = jdPositionManager.getDateTimeView().getValue();
			if (currentTime == null) {
				currentTime = new MutableDateTime();
			}
			GeoLocation currentLocation = jdPositionManager.getGeoLocationView().getValue();
			DatePosition datePosition = new DatePosition(currentTime,
					currentLocation);
			// The 24-hour flag from CurrentDate decides how every time below is formatted.
			datePosition.set24Hour(CurrentDate.getInstance(context).is24Hour);



            // Create an empty, mutable bitmap
			Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    Bitmap.Config.ARGB_8888);
			// get a canvas to paint over the bitmap
			Canvas canvas = new Canvas(bitmap);
			views.setImageViewBitmap(com.sollazo.mobileobservatory.R.id.imageView, bitmap);

			// Each time is turned into a string by NiceLayout.formatTime using the 24-hour flag
			// and then parsed as legacy-mode HTML before it is set on the text views.
			double riseTime = sun.calculateRise(datePosition).time;
			double setTime = sun.calculateSet(datePosition).time;
			double moonRiseTime = moon.calculateRise(datePosition)
					.time;
			double moonSetTime = moon.calculateSet(datePosition)
					.time;
			views.setTextViewText(
					com.sollazo.mobileobservatory.R.id.textViewSunRise,
					Html.fromHtml(
							NiceLayout.formatTime(riseTime,
									datePosition.is24Hour()),
							Html.FROM_HTML_MODE_LEGACY));
			views.setTextViewText(
					com.sollazo.mobileobservatory.R.id.textViewSunSet,
					Html.fromHtml(
							NiceLayout.formatTime(setTime, datePosition.is24Hour()),
							Html.FROM_HTML_MODE_LEGACY));
			views.setTextViewText(
					com.sollazo.mobileobservatory.R.id.textViewMoonRise,
					Html.fromHtml(NiceLayout.formatTime(moonRiseTime,
							datePosition.is24Hour()), Html.FROM_HTML_MODE_LEGACY));
			views.setTextViewText(
					com.sollazo.mobileobservatory.R.id.textViewMoonSet,
					Html.fromHtml(
							NiceLayout.formatTime(moonSetTime,
									datePosition.is24Hour()), Html.FROM_HTML_MODE_LEGACY));

			// The moon is updated to this date position before its phase image id is read.
			moon.update(datePosition);
			views.setImageViewResource(com.sollazo.mobileobservatory.R.id.imageViewMoon, moon.getPhaseResourceId());
			
			if (eventsCalculator == null) {
				eventsCalculator = new AllObjectsEventsCalculator(context,
						datePosition, 1);
			}

			EventManager events = eventsCalculator.calculate(
					eventPreferences, datePosition, new TextProgressBar(context));
			// A null result or an empty list leaves the event views as the layout defines them.
			if (events != null) {
				ArrayList eventsArray = events.events;
				if (eventsArray.size() > 0) {

					// After sorting, the cursor moves past every event dated before now, so the
					// current event is the first one not before datePosition.
					events.sortByTime();
					while (events.getCurrentEvent().getDatePosition()
							.before(datePosition)) {
						events.advance();
					}
					// Wraps the page into range before stepping: with 3 events and eventPage 4, it
					// becomes 1 and the cursor advances one more event.
					eventPage %= eventsArray.size();
					for (int index = 0; index < eventPage; index++) {
						events.advance();
					}

					views.setImageViewResource(com.sollazo.mobileobservatory.R.id.imageView1, events
							.getCurrentEvent().getSmallImageResourceId());
					// A second image is shown only when its id is positive and differs from the
					// first; otherwise the small_noimage drawable from this package's R fills the
					// slot.
					if (events.getCurrentEvent().getSmallImageResourceId2() > 0
							&& events.getCurrentEvent()
									.getSmallImageResourceId() != events
									.getCurrentEvent()
									.getSmallImageResourceId2()) {
						views.setImageViewResource(com.sollazo.mobileobservatory.R.id.imageView2, events
								.getCurrentEvent().getSmallImageResourceId2());
					} else {
						views.setImageViewResource(com.sollazo.mobileobservatory.R.id.imageView2,
								R.drawable.small_noimage);
					}
					views.setTextViewText(
							com.sollazo.mobileobservatory.R.id.textViewEventDescription,
							events.getCurrentEvent()
									.getCalendarDescription());
					// The label is one-based: eventPage 0 of 4 shows "1/4".
					views.setTextViewText(
							com.sollazo.mobileobservatory.R.id.textViewPage, (eventPage + 1) + "/" + eventsArray.size());
				}
			}

			// Updating by component name pushes these views to every instance of this provider,
			// not to appWidgetId alone.
			appWidgetManager.updateAppWidget(thisWidget, views);
		}
	}
}

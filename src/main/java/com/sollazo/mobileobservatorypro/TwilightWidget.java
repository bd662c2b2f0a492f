/*
 * Renders the twilight home-screen widget. It shows a twilight diagram drawn into a bitmap, Sun
 * and Moon rise and set times, the Moon phase image, and one upcoming event with a page counter.
 * onUpdate rebuilds each listed widget from the date and location held by JDPositionManager, and
 * uses the current time when no date is set. Tapping the event text sends a nextEvent broadcast to
 * this provider; onReceive then bumps the shared eventPage and reruns onUpdate for all instances,
 * so the shown event advances by one.
 */
package com.sollazo.mobileobservatorypro;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramCalculator;
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramView;
import com.sollazo.mobileobservatorypro.events.AllObjectsEventsCalculator;
import com.sollazo.mobileobservatorypro.events.EventManager;
import com.sollazo.mobileobservatorypro.events.EventsPreferences;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Locale;

import org.joda.time.MutableDateTime;

public class TwilightWidget extends AppWidgetProvider
{
    /**
     * Created on the first update handled by this provider instance and reused for later updates.
     */
    public AllObjectsEventsCalculator allObjectsEvents;

    /**
     * Static, so the page offset is shared by all twilight widgets and kept between updates while
     * the process lives. It is reduced modulo the event count before use.
     */
    public static int eventPage;
    /**
     * Bitmap size in pixels, recomputed on each update from the display density.
     */
    public static int widgetWidth;
    public static int widgetHeight;

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        // Only the nextEvent action, set on the event-text click intent in onUpdate, advances the
        // page; other broadcasts are handled by the base class alone.
        if (intent.getAction().equals("nextEvent"))
        {
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            // All twilight widget ids are refreshed, not just the tapped one, because eventPage is
            // shared.
            int[] allWidgetIds = instance.getAppWidgetIds(new ComponentName(context.getPackageName(), TwilightWidget.class.getName()));
            eventPage++;
            onUpdate(context, instance, allWidgetIds);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] varArgs)
    {
        super.onUpdate(context, manager, varArgs);
        Resources res = context.getResources();
        AssetManager am = res.getAssets();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String language = context.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(context), 0).getString("preferenceLanguage", "default");
        Configuration cfg = new Configuration(res.getConfiguration());
        cfg.setLocale(new Locale(language));
        new Resources(am, dm, cfg);
        float xdpi = dm.xdpi;
        float ydpi = dm.ydpi;
        // Scales a 320 by 180 base size by dpi over 160; at an xdpi of 480 the width is 320 * 480
        // / 160 = 960 pixels.
        widgetWidth = (int) (320.0f * xdpi / 160.0f);
        widgetHeight = (int) (180.0f * ydpi / 160.0f);
        for (int appWidgetId : varArgs)
        {
            CelestialObject sun = new SunObject();
            MoonObject moonObject = new MoonObject();
            EventsPreferences eventsPreferences = new EventsPreferences(false, 5.0d, true);
            // The view is used only to draw into the bitmap below, so its size, layout params and
            // paints are set by hand here.
            TwilightDiagramView diagram = new TwilightDiagramView(context, null);
            diagram.setVisibility(0);
            diagram.diagramWidth = (float) widgetWidth;
            diagram.diagramHeight = (float) widgetHeight;
            diagram.setLayoutParams(new RelativeLayout.LayoutParams((int) diagram.diagramWidth, (int) diagram.diagramHeight));
            diagram.setGravity(17);
            diagram.initPaints();
            diagram.setThreaded(false);
            diagram.setTwilightDiagramCalculator(new TwilightDiagramCalculator(context, "twilight_widget.dat"));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.twilight_widget);
            ComponentName watchWidget = new ComponentName(context, TwilightWidget.class);
            // Tapping the widget body opens ComposeNavigationActivity; tapping the event text
            // sends the nextEvent broadcast that onReceive handles.
            views.setOnClickPendingIntent(R.id.RelativeLayout, PendingIntent.getActivity(context, 0, new Intent(context, ComposeNavigationActivity.class), 201326592));
            Intent intent = new Intent(context, getClass());
            intent.setAction("nextEvent");
            views.setOnClickPendingIntent(R.id.textViewEventDescription, PendingIntent.getBroadcast(context, 0, intent, 201326592));
            ObservationStateModel observationStateModel = new ObservationStateModel(context);
            JDPositionManager jdPositionManager = EntryPointAccessors.fromApplication(context.getApplicationContext(), WidgetEntryPoint.class).jdPositionManager();
            MutableDateTime dateTime = jdPositionManager.getDateTimeView().getValue();
            if (dateTime == null)
                dateTime = new MutableDateTime();
            GeoLocation geoLocation = jdPositionManager.getGeoLocationView().getValue();
            DatePosition datePosition = new DatePosition(dateTime, geoLocation);
            datePosition.set24Hour(CurrentDate.getInstance(context).is24Hour);
            Bitmap bitmap = Bitmap.createBitmap(widgetWidth, widgetHeight, Bitmap.Config.ARGB_8888);
            // Passes the date and location to the diagram before it is drawn onto a canvas backed
            // by the bitmap.
            diagram.onDatePositionChanged(datePosition, diagram.jdPosition, false);
            diagram.drawDiagram(new Canvas(bitmap));
            views.setImageViewBitmap(R.id.imageView, bitmap);
            // Each object computes its rise and set for the same DatePosition. The times are
            // formatted in 12 or 24 hour style as set on datePosition.
            double sunRise = sun.calculateRise(datePosition).time;
            double sunSet = sun.calculateSet(datePosition).time;
            double moonRise = moonObject.calculateRise(datePosition).time;
            double moonSet = moonObject.calculateSet(datePosition).time;
            views.setTextViewText(R.id.textViewSunRise, Html.fromHtml(NiceLayout.formatTime(sunRise, datePosition.is24Hour()), 0));
            views.setTextViewText(R.id.textViewSunSet, Html.fromHtml(NiceLayout.formatTime(sunSet, datePosition.is24Hour()), 0));
            views.setTextViewText(R.id.textViewMoonRise, Html.fromHtml(NiceLayout.formatTime(moonRise, datePosition.is24Hour()), 0));
            views.setTextViewText(R.id.textViewMoonSet, Html.fromHtml(NiceLayout.formatTime(moonSet, datePosition.is24Hour()), 0));
            // The Moon is updated for the date before its phase image is read.
            moonObject.update(datePosition);
            views.setImageViewResource(R.id.imageViewMoon, moonObject.getPhaseResourceId());
            if (this.allObjectsEvents == null)
                this.allObjectsEvents = new AllObjectsEventsCalculator(context, datePosition, 1);

            // Events are calculated with the fixed preferences built above. A null or empty result
            // leaves the event views unset in this update.
            EventManager sortedAllObject = this.allObjectsEvents.calculate(eventsPreferences, datePosition, new TextProgressBar(context));
            if (sortedAllObject != null && sortedAllObject.events.size() > 0)
            {
                sortedAllObject.sortByTime();
                // Advances past every event dated before datePosition, so page counting starts at
                // the next event that is not in the past.
                while (sortedAllObject.getCurrentEvent().getDatePosition().before(datePosition))
                {
                    sortedAllObject.advance();
                }
                // Wraps the shared page into range. With 5 events and eventPage 7, the page
                // becomes 2, two more advances follow, and the counter reads 3/5.
                eventPage = eventPage % sortedAllObject.events.size();
                for (int i = 0; i < eventPage; i++)
                {
                    sortedAllObject.advance();
                }
                views.setImageViewResource(R.id.imageView1, sortedAllObject.getCurrentEvent().getSmallImageResourceId());
                // The second icon shows the small_noimage placeholder when there is none (an id of
                // 0 or below) or when it repeats the first icon.
                if (sortedAllObject.getCurrentEvent().getSmallImageResourceId2() <= 0 || sortedAllObject.getCurrentEvent().getSmallImageResourceId() == sortedAllObject.getCurrentEvent().getSmallImageResourceId2())
                {
                    views.setImageViewResource(R.id.imageView2, com.sollazo.mobileobservatorypro.R.drawable.small_noimage);
                } else
                {
                    views.setImageViewResource(R.id.imageView2, sortedAllObject.getCurrentEvent().getSmallImageResourceId2());
                }
                views.setTextViewText(R.id.textViewEventDescription, sortedAllObject.getCurrentEvent().getCalendarDescription());
                // The counter is one-based, so page 0 of 4 events shows 1/4.
                StringBuilder sb = new StringBuilder();
                sb.append(eventPage + 1);
                sb.append("/");
                sb.append(sortedAllObject.events.size());
                views.setTextViewText(R.id.textViewPage, sb.toString());
            }
            manager.updateAppWidget(watchWidget, views);
        }
    }

}

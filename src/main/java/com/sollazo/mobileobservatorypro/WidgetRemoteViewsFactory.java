/*
 * Supplies the rows of a collection widget that lists Sun and Moon rise and set times.
 * onDataSetChanged rebuilds the object list and the stored DatePosition. getViewAt computes and
 * formats each row's times on demand from that state, so rows follow the last data refresh.
 */
package com.sollazo.mobileobservatorypro;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;

import java.util.ArrayList;

/**
 * Collection factory of the rise/set widget: one row for the Sun and one for the Moon, each with
 * its rise and set times at the saved location on the current date. With no location the list
 * stays empty.
 */
class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory
{
    private final Context context;
    /**
     * Holds the Sun then the Moon, or nothing when no date or location was available; getCount and
     * getViewAt both index into it.
     */
    private final ArrayList<CelestialObject> celestialObjects = new ArrayList<>();
    /**
     * Written by onDataSetChanged and read by getViewAt; it keeps its old value when the list is
     * emptied.
     */
    private DatePosition datePosition;

    public WidgetRemoteViewsFactory(Context applicationContext, Intent intent)
    {
        this.context = applicationContext;
        intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public final void onCreate()
    {
    }

    @Override
    public final void onDataSetChanged()
    {
        // Clearing first means a missing date or location gives a count of zero, so no row is
        // requested with an outdated position.
        celestialObjects.clear();
        CurrentDate currentDate = CurrentDate.getInstance(context);
        CurrentPosition currentPosition = CurrentPosition.getInstance(context, true);
        if (currentDate == null || currentPosition.location == null) {
            return;
        }
        datePosition = new DatePosition(currentDate, currentPosition);
        celestialObjects.add(new SunObject());
        celestialObjects.add(new MoonObject());
    }

    @Override
    public final void onDestroy()
    {
    }

    @Override
    public final int getCount()
    {
        return celestialObjects.size();
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    @Override
    public final RemoteViews getLoadingView()
    {
        return null;
    }

    @Override
    public final int getViewTypeCount()
    {
        return 1;
    }

    /**
     * Ids are just row positions, which fits hasStableIds returning false.
     */
    @Override
    public final long getItemId(int pos)
    {
        return pos;
    }

    @Override
    public final boolean hasStableIds()
    {
        return false;
    }

    @Override
    public final RemoteViews getViewAt(int pos)
    {
        CelestialObject celestialObject = celestialObjects.get(pos);
        // Times are computed on each call, not cached, using the date and location from the last
        // data refresh.
        boolean is24Hour = datePosition.is24Hour();
        // A row reads as the name, then Rise and its time, then Set and its time, with two spaces
        // between parts. The text goes through Html.fromHtml, so any markup in it is rendered.
        String text = celestialObject.getDisplayName(context)
                + "  " + context.getString(R.string.Rise) + " " + NiceLayout.formatTime(celestialObject.calculateRise(datePosition).time, is24Hour)
                + "  " + context.getString(R.string.Set) + " " + NiceLayout.formatTime(celestialObject.calculateSet(datePosition).time, is24Hour);
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.celestial_object_rise_set_widget_view);
        row.setTextViewText(R.id.textViewName, Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        return row;
    }

}

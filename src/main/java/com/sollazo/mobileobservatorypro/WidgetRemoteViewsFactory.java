package com.sollazo.mobileobservatorypro;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

/**
 * Collection factory that reports no items and no view types, so a bound collection view stays
 * empty.
 */
class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory
{
    public WidgetRemoteViewsFactory(Context applicationContext, Intent intent)
    {
        intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public final void onCreate()
    {
    }

    @Override
    public final void onDataSetChanged()
    {
    }

    @Override
    public final void onDestroy()
    {
    }

    @Override
    public final int getCount()
    {
        return 0;
    }

    @Override
    public final RemoteViews getLoadingView()
    {
        return null;
    }

    @Override
    public final int getViewTypeCount()
    {
        return 0;
    }

    @Override
    public final long getItemId(int pos)
    {
        return 0;
    }

    @Override
    public final boolean hasStableIds()
    {
        return false;
    }

    @Override
    public final RemoteViews getViewAt(int pos)
    {
        return null;
    }

}

/*
 * Callback that receives a Location and starts the refresh of one widget id for the matching
 * widget class. widgetKind is fixed at construction and picks the refresh block. 0 selects
 * CelestialObjectListWidget, 1 EventsWidget, 2 RiseSetSolarsystemWidget, 3 RiseSetWidget, and any
 * other value RiseSetWidgetSmall. Each block gets the context, the location, the widget manager
 * and the id, and is handed to BuildersKt.d.
 */
package com.sollazo.mobileobservatorypro;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class WidgetLocationListener implements Function1
{
    public final int widgetKind;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;

    public WidgetLocationListener(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int widgetKind)
    {
        this.widgetKind = widgetKind;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    /**
     * Every branch casts the argument to Location, so an argument of another type throws
     * ClassCastException. The return value is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj)
    {
        switch (widgetKind)
        {
            case 0:
            {
                Location location = (Location) obj;
                BuildersKt.d(CoroutineScopeKt.a(Dispatchers.a), null, null,
                        new CelestialObjectListWidget$Companion$getCurrentLocation$1$1(this.context,
                                location, this.appWidgetManager, this.appWidgetId, null), 3);
                return Unit.INSTANCE;
            }
            case 1:
            {
                Location location = (Location) obj;
                // Only the events widget passes the shared EventsWidget.refreshScope; the other
                // kinds pass CoroutineScopeKt.a(Dispatchers.a).
                BuildersKt.d(EventsWidget.refreshScope, null, null,
                        new EventsWidget$Companion$getCurrentLocation$1$1(this.context, location,
                                this.appWidgetManager, this.appWidgetId, null), 3);
                return Unit.INSTANCE;
            }
            case 2:
            {
                Location location = (Location) obj;
                BuildersKt.d(CoroutineScopeKt.a(Dispatchers.a), null, null,
                        new RiseSetSolarsystemWidget$Companion$getCurrentLocation$1$1(this.context,
                                location, this.appWidgetManager, this.appWidgetId, null), 3);
                return Unit.INSTANCE;
            }
            case 3:
            {
                Location location = (Location) obj;
                BuildersKt.d(CoroutineScopeKt.a(Dispatchers.a), null, null,
                        new RiseSetWidget$Companion$getCurrentLocation$1$1(this.context, location,
                                this.appWidgetManager, this.appWidgetId, null), 3);
                return Unit.INSTANCE;
            }
            // Any widgetKind outside 0 to 3 lands here.
            default:
            {
                Location location = (Location) obj;
                BuildersKt.d(CoroutineScopeKt.a(Dispatchers.a), null, null,
                        new RiseSetWidgetSmall$Companion$getCurrentLocation$1$1(this.context, location,
                                this.appWidgetManager, this.appWidgetId, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Saves a chosen location for one app widget and then redraws that widget. The constructor
 * captures a GeoLocation, Context, widget id and AppWidgetManager in loosely typed fields, and
 * invoke casts them back inside the branch picked by kind. Each branch first stores the location
 * as JSON under the widget's fully qualified class name through WidgetSettingsPreferences, then
 * calls that widget type's companion to draw it with the same location object. Kinds 0 and 3
 * always do both steps, kinds 1, 2 and 4 to 6 do them only when isTimeZoneResolutionAvailable
 * returns true, and other kinds do nothing.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;


import com.google.gson.Gson;
import com.sollazo.mobileobservatorypro.CelestialObjectListWidget;
import com.sollazo.mobileobservatorypro.EventsWidget;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget;
import com.sollazo.mobileobservatorypro.RiseSetWidget;
import com.sollazo.mobileobservatorypro.RiseSetWidgetSmall;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 6 store a widget's location and redraw the widget (the dropdown height action that
 * shared this class stands in DropdownMaxHeightAction).
 */
public final class WidgetUpdateAction implements Function0<Unit> {
    public final int appWidgetId;
    /**
     * The AppWidgetManager, stored as Object and cast back in each branch.
     */
    public final Object holder;
    /**
     * 0 to 6 choose the widget type and whether the time zone check applies; other values make
     * invoke a no-op.
     */
    public final int kind;
    /**
     * The Context used for both saving and drawing.
     */
    public final Object secondary;
    /**
     * The GeoLocation that is serialized and drawn.
     */
    public final Object subject;

    public WidgetUpdateAction(GeoLocation location, Context context, int appWidgetId, AppWidgetManager manager, int kind) {
        this.kind = kind;
        this.subject = location;
        this.secondary = context;
        this.appWidgetId = appWidgetId;
        this.holder = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object secondary = this.secondary;
        Object subject = this.subject;
        int appWidgetId = this.appWidgetId;
        Object holder = this.holder;
        switch (kind) {
            case 0: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                // Saving precedes drawing; a new Gson is built on each call to turn the location
                // into JSON.
                WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.CelestialObjectListWidget", new Gson().toJson(location));
                CelestialObjectListWidget.Companion.renderWidget(context, manager, appWidgetId, location);
                return unit;
            }
            case 1: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                // Kind 1 is kind 0 behind the time zone check; when the check returns false
                // nothing is saved or drawn, yet Unit is still returned.
                if (location.isTimeZoneResolutionAvailable()) {
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.CelestialObjectListWidget", new Gson().toJson(location));
                    CelestialObjectListWidget.Companion.renderWidget(context, manager, appWidgetId, location);
                }
                return unit;
            }
            case 2: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                if (location.isTimeZoneResolutionAvailable()) {
                    // The key string is the class name of the widget drawn next, the same pairing
                    // every branch keeps.
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.EventsWidget", new Gson().toJson(location));
                    EventsWidget.Companion.updateWidget(context, manager, appWidgetId, location);
                }
                return unit;
            }
            case 3: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                // Kind 3 is the unguarded events variant, paired with kind 2 as kind 0 is with
                // kind 1.
                WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.EventsWidget", new Gson().toJson(location));
                EventsWidget.Companion.updateWidget(context, manager, appWidgetId, location);
                return unit;
            }
            case 4: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                if (location.isTimeZoneResolutionAvailable()) {
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget", new Gson().toJson(location));
                    // The three rise/set widgets are called with an extra true that the list and
                    // events widgets do not take.
                    RiseSetSolarsystemWidget.Companion.updateWidget(context, manager, appWidgetId, location, true);
                }
                return unit;
            }
            case 5: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                if (location.isTimeZoneResolutionAvailable()) {
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidget", new Gson().toJson(location));
                    RiseSetWidget.Companion.updateWidget(context, manager, appWidgetId, location, true);
                }
                return unit;
            }
            case 6: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                if (location.isTimeZoneResolutionAvailable()) {
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall", new Gson().toJson(location));
                    RiseSetWidgetSmall.Companion.updateWidget(context, manager, appWidgetId, location, true);
                }
                return unit;
            }
            // Any kind outside 0 to 6 returns Unit without touching storage or widgets.
            default:
                return unit;
        }
    }
}

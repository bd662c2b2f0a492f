package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.WindowBoundsCalculator;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSizeKt;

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
 * Two unrelated actions share this class. Kinds 0 to 6 store a widget's location and redraw the
 * widget, and kind 7 recomputes a dropdown's maximum height. The fields hold different types for
 * each kind, and the casts in invoke rely on the constructor that set the kind.
 */
public final class WidgetUpdateAction implements Function0 {
    /**
     * For kind 7 this holds the vertical margin, not a widget id.
     */
    public final int appWidgetId;
    public final Object holder;
    public final int kind;
    public final Object secondary;
    public final Object subject;

    public WidgetUpdateAction(GeoLocation location, Context context, int appWidgetId, AppWidgetManager manager, int kind) {
        this.kind = kind;
        this.subject = location;
        this.secondary = context;
        this.appWidgetId = appWidgetId;
        this.holder = manager;
    }

    /**
     * Fixes kind at 7. If the first constructor is given kind 7, invoke casts a GeoLocation to
     * WindowBoundsCalculator and throws.
     */
    public WidgetUpdateAction(WindowBoundsCalculator calculator, int verticalMargin, MutableState anchorState, MutableIntState heightState) {
        this.kind = 7;
        this.subject = calculator;
        this.appWidgetId = verticalMargin;
        this.secondary = anchorState;
        this.holder = heightState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object secondary = this.secondary;
        Object subject = this.subject;
        int appWidgetId = this.appWidgetId;
        Object holder = this.holder;
        switch (kind) {
            // Kinds 0 and 3 save and draw unconditionally. Kinds 1, 2, 4, 5 and 6 act only when
            // isTimeZoneResolutionAvailable is true; otherwise nothing is stored or drawn.
            case 0: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                // Settings are keyed by appWidgetId plus the widget class name string, and each
                // widget type writes under its own name. The save happens before the draw, so it
                // stays in place even if drawing throws.
                WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.CelestialObjectListWidget", new Gson().i(location));
                CelestialObjectListWidget.companion.getClass();
                CelestialObjectListWidget.Companion.renderWidget(context, manager, appWidgetId, location);
                return unit;
            }
            case 1: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                if (location.isTimeZoneResolutionAvailable()) {
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.CelestialObjectListWidget", new Gson().i(location));
                    CelestialObjectListWidget.companion.getClass();
                    CelestialObjectListWidget.Companion.renderWidget(context, manager, appWidgetId, location);
                }
                return unit;
            }
            case 2: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                if (location.isTimeZoneResolutionAvailable()) {
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.EventsWidget", new Gson().i(location));
                    EventsWidget.companion.getClass();
                    EventsWidget.Companion.updateWidget(context, manager, appWidgetId, location);
                }
                return unit;
            }
            case 3: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.EventsWidget", new Gson().i(location));
                EventsWidget.companion.getClass();
                EventsWidget.Companion.updateWidget(context, manager, appWidgetId, location);
                return unit;
            }
            case 4: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                if (location.isTimeZoneResolutionAvailable()) {
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget", new Gson().i(location));
                    RiseSetSolarsystemWidget.companion.getClass();
                    RiseSetSolarsystemWidget.Companion.updateWidget(context, manager, appWidgetId, location, true);
                }
                return unit;
            }
            case 5: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                if (location.isTimeZoneResolutionAvailable()) {
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidget", new Gson().i(location));
                    RiseSetWidget.companion.getClass();
                    RiseSetWidget.Companion.updateWidget(context, manager, appWidgetId, location, true);
                }
                return unit;
            }
            case 6: {
                GeoLocation location = (GeoLocation) subject;
                Context context = (Context) secondary;
                AppWidgetManager manager = (AppWidgetManager) holder;
                if (location.isTimeZoneResolutionAvailable()) {
                    WidgetSettingsPreferences.setLocation(context, appWidgetId, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall", new Gson().i(location));
                    RiseSetWidgetSmall.companion.getClass();
                    RiseSetWidgetSmall.Companion.updateWidget(context, manager, appWidgetId, location, true);
                }
                return unit;
            }
            default: {
                WindowBoundsCalculator windowBoundsCalculator = (WindowBoundsCalculator) subject;
                State anchorState = (MutableState) secondary;
                MutableIntState heightState = (MutableIntState) holder;
                float dimension = ExposedDropdownMenuKt.a;
                View view = windowBoundsCalculator.a;
                Rect rect = new Rect();
                // Fills rect with the window's visible area in pixels. Space covered by system
                // decorations is left out.
                view.getWindowVisibleDisplayFrame(rect);
                // IntRect keeps the same left, top, right, bottom order as the Android Rect.
                IntRect intRect = new IntRect(rect.left, rect.top, rect.right, rect.bottom);
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) anchorState.getValue();
                androidx.compose.ui.geometry.Rect anchorBounds;
                // A null anchor, or one failing the b() check, falls back to Rect.f instead of
                // measured bounds.
                if (layoutCoordinates != null && layoutCoordinates.b()) {
                    anchorBounds = RectKt.c(LayoutCoordinatesKt.f(layoutCoordinates), IntSizeKt.d(layoutCoordinates.a()));
                } else {
                    androidx.compose.ui.geometry.Rect.Companion.getClass();
                    anchorBounds = androidx.compose.ui.geometry.Rect.f;
                }
                // appWidgetId holds the vertical margin from the second constructor here. The
                // result is stored through the height state, and nothing is returned to the
                // caller.
                heightState.g(ExposedDropdownMenuKt.calculateMaxHeight(intRect, anchorBounds, appWidgetId));
                return unit;
            }
        }
    }
}

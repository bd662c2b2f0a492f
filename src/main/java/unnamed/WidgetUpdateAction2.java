/*
 * Deferred action with two shapes that share the same fields. Modes 0 to 2, built by the first
 * constructor, save a GeoLocation as JSON through WidgetSettingsPreferences.setLocation under a
 * widget id and a widget class name. They then call updateWidget on the matching widget companion
 * with the same location and flag. Other values, such as the 3 fixed by the second constructor,
 * take the Bitmap path: it may set a MutableState to true and call a Function0, depending on the
 * flag, the Bitmap and the id.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;

import androidx.compose.runtime.MutableState;

import com.google.gson.Gson;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget;
import com.sollazo.mobileobservatorypro.RiseSetWidget;
import com.sollazo.mobileobservatorypro.RiseSetWidgetSmall;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetUpdateAction2 implements Function0 {
    public final int mode;

    /**
     * Holds an AppWidgetManager in modes 0 to 2 and a MutableState in mode 3; primary likewise
     * holds a Context or a Function0.
     */
    public final Object secondary;

    public final int id;

    /**
     * Declared as Parcelable so it can hold either a GeoLocation or a Bitmap.
     */
    public final Parcelable item;

    public final Object primary;

    public final boolean flag;

    /**
     * The last int sets mode; invoke casts the fields for modes 0 to 2 to this constructor's
     * types.
     */
    public WidgetUpdateAction2(GeoLocation location, Context context, int i, AppWidgetManager manager, boolean z, int i1) {
        mode = i1;
        item = location;
        primary = context;
        id = i;
        secondary = manager;
        flag = z;
    }

    public WidgetUpdateAction2(boolean z, Bitmap bitmap, int i, Function0 function, MutableState state) {
        mode = 3;
        flag = z;
        item = bitmap;
        id = i;
        primary = function;
        secondary = state;
    }

    @Override
    public final Object invoke() {
        int code = mode;
        Unit unit = Unit.INSTANCE;
        int i = id;
        Parcelable parcelable_final = item;
        Object obj = primary;
        Object obj1 = secondary;
        boolean flag = this.flag;

        switch (code) {
            case 0: {
                GeoLocation geolocation = (GeoLocation) parcelable_final;
                Context context = (Context) obj;
                AppWidgetManager manager = (AppWidgetManager) obj1;
                // Storing runs before updateWidget, so the saved location and the one passed to
                // the update are the same value.
                WidgetSettingsPreferences.setLocation(context, i, "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget", new Gson().toJson(geolocation));
                RiseSetSolarsystemWidget.companion.getClass();
                RiseSetSolarsystemWidget.Companion.updateWidget(context, manager, i, geolocation, flag);
                return unit;
            }

            case 1: {
                GeoLocation geolocation = (GeoLocation) parcelable_final;
                Context context = (Context) obj;
                AppWidgetManager manager = (AppWidgetManager) obj1;
                WidgetSettingsPreferences.setLocation(context, i, "com.sollazo.mobileobservatorypro.RiseSetWidget", new Gson().toJson(geolocation));
                RiseSetWidget.companion.getClass();
                RiseSetWidget.Companion.updateWidget(context, manager, i, geolocation, flag);
                return unit;
            }

            case 2: {
                GeoLocation geolocation = (GeoLocation) parcelable_final;
                Context context = (Context) obj;
                AppWidgetManager manager = (AppWidgetManager) obj1;
                WidgetSettingsPreferences.setLocation(context, i, "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall", new Gson().toJson(geolocation));
                RiseSetWidgetSmall.companion.getClass();
                RiseSetWidgetSmall.Companion.updateWidget(context, manager, i, geolocation, flag);
                return unit;
            }

        }
        Bitmap bitmap = (Bitmap) parcelable_final;
        Function0 function = (Function0) obj;
        MutableState mutableState = (MutableState) obj1;
        List infoItems = CelestialObjectInfoPopupKt.infoItems;
        // Acts only when flag is false and there is either a non-null bitmap or a non-zero id. For
        // example, flag false with bitmap null and id 0 does nothing, while flag false with bitmap
        // null and id 5 sets the state to true and then calls the function.
        if (!flag && (bitmap != null || i != 0)) {
            // The state is set before the function runs, so the function already sees true if it
            // reads the state.
            mutableState.setValue(Boolean.TRUE);
            function.invoke();
        }
        return unit;
    }
}

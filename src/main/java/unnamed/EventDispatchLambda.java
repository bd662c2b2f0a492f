/*
 * A no-argument callback that sends one fixed value to a stored one-argument handler, and the
 * variant set at construction picks the value. The values include satellite and solar-system
 * database events, search text, location priorities, language and start-screen strings,
 * sky-quality modes, connection media, two integers and a time adjustment. Each call makes exactly
 * one onEvent call and returns Unit, and the handler's own result is discarded. Because onEvent is
 * a raw Function1, nothing checks at compile time that it accepts the type its variant sends, so a
 * mismatch only shows up inside the handler.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextFieldColors;

import com.sollazo.core.domain.model.LocationPriority;
import com.sollazo.core.domain.model.SkyQualityMode;
import com.sollazo.designsystem.component.TimeControlButtonPalette;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.telescope.domain.model.ConnectionMedium;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewEvent;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseOverviewEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchLambda implements Function0 {
    /**
     * Picks the branch in invoke: values 0 to 28 each have their own case, and any other number,
     * negative ones included, falls to the default branch, which sends TimeAdjustment.PlusMonth.
     */
    public final int variant;
    /**
     * Called once per invoke, and it must accept the type its variant sends: an event object, a
     * Boolean, a String, an enum constant or an Integer.
     */
    public final Function1 onEvent;

    public EventDispatchLambda(int variant, Function1 onEvent) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // The three event singletons are fetched up front because several indices share them. Both
        // 0 and 3 send IssDetailsSelected, 1 and 5 send HubbleDetailsSelected, and 4 and 6 send
        // TiangongDetailsSelected, so editing one index does not change its twin.
        SatelliteDatabaseOverviewEvent.IssDetailsSelected issDetailsSelected = SatelliteDatabaseOverviewEvent.IssDetailsSelected.INSTANCE;
        SatelliteDatabaseOverviewEvent.HubbleDetailsSelected hubbleDetailsSelected = SatelliteDatabaseOverviewEvent.HubbleDetailsSelected.INSTANCE;
        SatelliteDatabaseOverviewEvent.TiangongDetailsSelected tiangongDetailsSelected = SatelliteDatabaseOverviewEvent.TiangongDetailsSelected.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onEvent;
        switch (variant) {
            case 0:
                function1.invoke(issDetailsSelected);
                return unit;
            case 1:
                function1.invoke(hubbleDetailsSelected);
                return unit;
            case 2:
                // Unlike the singleton events, this builds a new SearchQueryChanged with empty
                // text on every call.
                function1.invoke(new SatelliteDatabaseOverviewEvent.SearchQueryChanged(""));
                return unit;
            case 3:
                function1.invoke(issDetailsSelected);
                return unit;
            case 4:
                function1.invoke(tiangongDetailsSelected);
                return unit;
            case 5:
                function1.invoke(hubbleDetailsSelected);
                return unit;
            case 6:
                function1.invoke(tiangongDetailsSelected);
                return unit;
            case 7:
                function1.invoke(SatelliteDatabaseOverviewEvent.Retry.INSTANCE);
                return unit;
            case 8:
                TextFieldColors textFieldColors = SearchBarKt.a;
                // Sends Boolean.FALSE, and variant 9 below sends an empty String rather than an
                // event object.
                function1.invoke(Boolean.FALSE);
                return unit;
            case 9:
                function1.invoke("");
                return unit;
            case 10:
                function1.invoke(LocationPriority.WIFI_THEN_GPS);
                return unit;
            case 11:
                function1.invoke(LocationPriority.WIFI_ONLY);
                return unit;
            case 12:
                function1.invoke(LocationPriority.GPS_ONLY);
                return unit;
            case 13:
                function1.invoke("default");
                return unit;
            case 14:
                function1.invoke("dashboard");
                return unit;
            case 15:
                function1.invoke("sky_view");
                return unit;
            case 16:
                function1.invoke("en");
                return unit;
            case 17:
                function1.invoke("de");
                return unit;
            case 18:
                function1.invoke("es");
                return unit;
            case 19:
                function1.invoke("fr");
                return unit;
            case 20:
                function1.invoke("it");
                return unit;
            case 21:
                // Variants 21 and 23 both send AUTOMATIC_LOCATION, and 22 is the only index that
                // sends MANUAL.
                function1.invoke(SkyQualityMode.AUTOMATIC_LOCATION);
                return unit;
            case 22:
                function1.invoke(SkyQualityMode.MANUAL);
                return unit;
            case 23:
                function1.invoke(SkyQualityMode.AUTOMATIC_LOCATION);
                return unit;
            case 24:
                function1.invoke(SolarSystemDatabaseOverviewEvent.Retry.INSTANCE);
                return unit;
            case 25:
                // The int literals here and in variant 26 are boxed to Integer before they reach
                // the handler.
                function1.invoke(3);
                return unit;
            case 26:
                function1.invoke(2);
                return unit;
            case 27:
                function1.invoke(ConnectionMedium.BLUETOOTH);
                return unit;
            case 28:
                function1.invoke(ConnectionMedium.WIFI);
                return unit;
            default:
                TimeControlButtonPalette palette = TimeControlButtonsKt.DefaultPalette;
                function1.invoke(TimeAdjustment.PlusMonth.INSTANCE);
                return unit;
        }
    }
}

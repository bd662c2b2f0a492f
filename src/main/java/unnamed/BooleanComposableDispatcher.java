/*
 * Routes one boolean into one of twenty composable content functions spread over the app's screens
 * and components, chosen by a fixed kind code. Each call to invoke casts the first argument to
 * Composer and unboxes the second as the int passed to the target. It returns whatever the
 * selected function returns. Both fields are final, so one instance always renders the same branch
 * with the same flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.EventListItemKt;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;
import com.sollazo.feature.location.presentation.components.CurrentLocationCardKt;
import com.sollazo.feature.location.presentation.components.LocationListItemKt;
import com.sollazo.feature.menu.presentation.components.DashboardToolbarKt;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupComposeKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.BortleScaleSelectorKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.jvm.functions.Function2;

public final class BooleanComposableDispatcher implements Function2 {
    /**
     * Selects the target in invoke: 0 to 18 each map to one function, and any other value,
     * negative or above 18, falls to XrayFluxCardKt.notificationIcon.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of every target.
     */
    public final boolean enabled;

    /**
     * Takes the boolean before the kind, the reverse of the field order; new
     * BooleanComposableDispatcher(true, 5) renders DashboardToolbarKt.toolbarToggleContent with
     * true.
     */
    public BooleanComposableDispatcher(boolean z, int kind) {
        this.kind = kind;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument fails with NullPointerException on unboxing, and an argument of
        // the wrong type fails with ClassCastException, before any target runs.
        switch (this.kind) {
            case 0:
                return AuroraCardKt.auroraToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BortleScaleSelectorKt.bortleToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CelestialObjectPopupComposeKt.popupToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            // Kinds 3 and 4 both target CurrentLocationCardKt, as do 8 and 9 for EventListItemKt
            // and 12 and 13 for LocationListItemKt, each pair choosing between a toggle function
            // and a state function.
            case 3:
                return CurrentLocationCardKt.locationToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return CurrentLocationCardKt.locationStateContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return DashboardToolbarKt.toolbarToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return EquationOfTimeCardKt.equationToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return EventDetailScreenKt.eventDetailToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return EventListItemKt.eventItemToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return EventListItemKt.eventItemStateContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return EventsScreenKt.eventsToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return HelpCenterScreenKt.helpToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return LocationListItemKt.locationItemToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return LocationListItemKt.locationItemStateContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return LocationMapPickerScreenKt.mapPickerToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return MOCoordinateEntryBottomSheetKt.skyQualityModeChipLabel(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ObjectDetailScreenKt.objectDetailToggleContent(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return SolarSystem3DObjectInfoPopupKt.popupHeaderLambda(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return TonightsBestScreenKt.optionalSectionToggle(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            // Reached for 19 and for every code not listed above, so an out-of-range kind still
            // renders content instead of failing.
            default:
                return XrayFluxCardKt.notificationIcon(this.enabled, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

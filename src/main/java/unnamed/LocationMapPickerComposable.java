/*
 * Calls LocationMapPickerScreen with the location, labels, cities, visibility flags, callbacks and
 * change masks captured at construction, when invoked as a Function2 with a Composer and an
 * Integer. Every value is kept in a final field and passed on in the constructor's order. Before
 * the call, changed gets bit 0 set and goes through updateChangedFlags, changed1 goes through
 * updateChangedFlags alone, and changed2 is passed unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationMapPickerComposable implements Function2 {

    public final UserLocation selectedLocation;
    public final String selectedLabel;
    public final List cities;
    public final boolean isSearchProviderAvailable;
    public final Modifier modifier;
    public final LocationServiceUnavailableReason unavailableReason;
    public final boolean isLocationButtonVisible;
    public final boolean isSearchVisible;
    public final boolean isCompassVisible;
    public final boolean isZoomControlsVisible;
    public final SkyQualityUnavailableReason skyQualityUnavailableReason;
    public final Function1 onSearch;
    public final Function1 onLocationSelected;
    public final Function0 onRequestLocation;
    public final Function2 onDetectSkyQuality;
    public final Function0 onLastKnownLocation;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * The three masks are Compose change flags for the screen's parameters, passed after the
     * Composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Arguments are stored as given, with no null checks; the callbacks and the cities list are
     * shared with the caller, not copied.
     */
    public LocationMapPickerComposable(
        UserLocation selectedLocation,
        String selectedLabel,
        List cities,
        boolean isSearchProviderAvailable,
        Modifier modifier,
        LocationServiceUnavailableReason unavailableReason,
        boolean isLocationButtonVisible,
        boolean isSearchVisible,
        boolean isCompassVisible,
        boolean isZoomControlsVisible,
        SkyQualityUnavailableReason skyQualityUnavailableReason,
        Function1 onSearch,
        Function1 onLocationSelected,
        Function0 onRequestLocation,
        Function2 onDetectSkyQuality,
        Function0 onLastKnownLocation,
        Function0 onConfirm,
        Function0 onDismiss,
        int changed,
        int changed1,
        int changed2
    ) {
        this.selectedLocation = selectedLocation;
        this.selectedLabel = selectedLabel;
        this.cities = cities;
        this.isSearchProviderAvailable = isSearchProviderAvailable;
        this.modifier = modifier;
        this.unavailableReason = unavailableReason;
        this.isLocationButtonVisible = isLocationButtonVisible;
        this.isSearchVisible = isSearchVisible;
        this.isCompassVisible = isCompassVisible;
        this.isZoomControlsVisible = isZoomControlsVisible;
        this.skyQualityUnavailableReason = skyQualityUnavailableReason;
        this.onSearch = onSearch;
        this.onLocationSelected = onLocationSelected;
        this.onRequestLocation = onRequestLocation;
        this.onDetectSkyQuality = onDetectSkyQuality;
        this.onLastKnownLocation = onLastKnownLocation;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        // A first argument that is not a Composer throws ClassCastException. The second argument
        // is only unboxed, so null or a non-Integer also fails, but its value is never used.
        Composer $composer2 = (Composer) $composer;
        ((Integer) $force).intValue();
        // ORing 1 sets the low bit that Compose reads as a forced call, so the screen does not
        // skip its body. For example, changed = 6 becomes 7 before updateChangedFlags rewrites the
        // mask.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Keep this argument order: several adjacent booleans and same-typed Function0 callbacks
        // would still compile if swapped, but would wire the wrong flag or handler.
        LocationMapPickerScreenKt.LocationMapPickerScreen(
            this.selectedLocation,
            this.selectedLabel,
            this.cities,
            this.isSearchProviderAvailable,
            this.modifier,
            this.unavailableReason,
            this.isLocationButtonVisible,
            this.isSearchVisible,
            this.isCompassVisible,
            this.isZoomControlsVisible,
            this.skyQualityUnavailableReason,
            this.onSearch,
            this.onLocationSelected,
            this.onRequestLocation,
            this.onDetectSkyQuality,
            this.onLastKnownLocation,
            this.onConfirm,
            this.onDismiss,
            $composer2,
            $dirty,
            $dirty1,
            this.changed2);
        // Unit.INSTANCE is the result Kotlin expects from a Unit-returning lambda.
        return Unit.INSTANCE;
    }
}

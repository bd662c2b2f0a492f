/*
 * Delivers a captured UserLocation to a location-selection callback when it is invoked with no
 * arguments. Branch 0 allows a null callback; branch 1 and every other value call it directly.
 */
package unnamed;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationPickerCallback implements Function0 {
    public final int branch;
    public final Function1 onLocationSelected;
    public final UserLocation location;

    public LocationPickerCallback(Function1 function1, UserLocation userLocation, int i) {
        this.branch = i;
        this.onLocationSelected = function1;
        this.location = userLocation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit then;
        switch (this.branch) {
            case 0:
                Function1 function1 = this.onLocationSelected;
                // Only this branch checks for null; in the other branches a null callback throws
                // NullPointerException.
                if (function1 != null) {
                    function1.invoke(this.location);
                }
                // Every branch returns Unit whatever the callback itself returns.
                then = Unit.INSTANCE;
                break;
            case 1:
                // Branches 1 and the default pass the same stored location to the same callback.
                this.onLocationSelected.invoke(this.location);
                then = Unit.INSTANCE;
                break;
            default:
                int i = LocationPickerBottomSheetKt.defaultFlags;
                this.onLocationSelected.invoke(this.location);
                then = Unit.INSTANCE;
                break;
        }
        return then;
    }
}

/*
 * Adapts one UserLocation into a Compose content lambda that takes a Composer and an integer,
 * where kind picks which location slot is drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.components.CurrentLocationCardKt;
import com.sollazo.feature.location.presentation.components.LocationListItemKt;

import kotlin.jvm.functions.Function2;

public final class LocationItemContent implements Function2 {
    public final int kind;
    public final UserLocation location;

    public LocationItemContent(UserLocation userLocation, int i) {
        this.kind = i;
        this.location = userLocation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UserLocation location = this.location;
        // Kinds 0 and 1 draw the current-location card title and details, kind 2 the list item
        // headline, and any other kind the supporting line. The Composer and the unboxed integer
        // are passed on, and a second argument that is not an Integer throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CurrentLocationCardKt.CurrentLocationCardTitle(location, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CurrentLocationCardKt.CurrentLocationCardDetails(location, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return LocationListItemKt.LocationListItemHeadline(location, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LocationListItemKt.LocationListItemSupporting(location, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Serves several roles chosen by the selector, all based on one captured UserLocation. Selector 0,
 * and any value other than 0, 1 or 2, moves a CameraPositionState to the LatLng returned by
 * LocationMapPickerScreenKt.A or SkyQualityMapScreenKt.r, at zoom 12 or 6. Selectors 1 and 2
 * return a Boolean saying whether a given UserLocation matches it.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.compose.CameraPositionState;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraPositionLambda implements Function1 {
    public final int selector;
    public final UserLocation location;

    public CameraPositionLambda(UserLocation userLocation, int i) {
        this.selector = i;
        this.location = userLocation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                CameraPositionState cameraPositionState = (CameraPositionState) obj;
                CameraPosition fromLatLngZoom = CameraPosition.fromLatLngZoom(LocationMapPickerScreenKt.A(this.location), 12.0f);
                cameraPositionState.setPosition(fromLatLngZoom);
                break;
            case 1:
                UserLocation userLocation = (UserLocation) obj;
                int i = userLocation.id;
                UserLocation userLocation2 = this.location;
                // An id of -1 never counts as a match on its own, so two locations that both carry
                // -1 fall through to the coordinate test.
                if (i == userLocation2.id && i != -1) {
                    return Boolean.TRUE;
                }
                // Both absolute differences must be strictly below 0.001. Latitudes 45.0000 and
                // 45.0009 differ by 0.0009 and pass, while 45.0000 and 45.0020 fail. Different ids
                // do not block this match.
                return Boolean.valueOf(Math.abs(userLocation.latitude - userLocation2.latitude) < 0.001d && Math.abs(userLocation.longitude - userLocation2.longitude) < 0.001d);
            case 2:
                UserLocation userLocation3 = (UserLocation) obj;
                int i2 = userLocation3.id;
                UserLocation userLocation4 = this.location;
                if (i2 == userLocation4.id && i2 != -1) {
                    return Boolean.TRUE;
                }
                // Same test as selector 1.
                return Boolean.valueOf(Math.abs(userLocation3.latitude - userLocation4.latitude) < 0.001d && Math.abs(userLocation3.longitude - userLocation4.longitude) < 0.001d);
            default:
                CameraPositionState cameraPositionState2 = (CameraPositionState) obj;
                CameraPosition fromLatLngZoom2 = CameraPosition.fromLatLngZoom(SkyQualityMapScreenKt.r(this.location), 6.0f);
                cameraPositionState2.setPosition(fromLatLngZoom2);
                break;
        }
        return Unit.INSTANCE;
    }
}

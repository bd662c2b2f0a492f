/*
 * One-argument callback whose behaviour is chosen by branch; each branch reads the shared State
 * afresh on every call and applies its current value to the argument. Many branches pass a float
 * to a graphics layer, and several forward an offset or drag delta to a callback held in the
 * state. Two compare a user location with the home location, two build an IntOffset from a Dp, and
 * single branches draw a colour, look up menu-item info and move a map camera. The state's value
 * must have the type its branch casts it to.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.domain.model.CelestialObjectInfo;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.model.LocationUiState;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.model.MenuUiState;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteGoogleMapUiState;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatellitePosition;

import java.util.List;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StateLayerAction implements Function1 {
    public final int branch;
    /**
     * Never cached: each invoke calls getValue again, so a change to the state shows up on the
     * next call.
     */
    public final State stateSource;

    public StateLayerAction(State stateSource, int branch) {
        this.branch = branch;
        this.stateSource = stateSource;
    }

    @Override
    public final Object invoke(Object arg) {
        int branch = this.branch;
        boolean result = true;
        Unit unit = Unit.INSTANCE;
        State state = this.stateSource;
        switch (branch) {
            case 0: {
                GraphicsLayerScope scope = (GraphicsLayerScope) arg;
                List infoLines = CelestialObjectInfoPopupKt.InfoLines;
                // The value is read three times and passed to f, l and d in turn. Branch 10 passes
                // it to f and l only, and branches 4, 8, 9, 15, 17, 18 and 19 pass it to d only.
                scope.f(((Number) state.getValue()).floatValue());
                scope.l(((Number) state.getValue()).floatValue());
                scope.d(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 1: {
                DrawScope scope = (DrawScope) arg;
                long color = ((Color) state.getValue()).a;
                // Nothing is drawn when ULong.a reports the packed colour equal to Color.j; any
                // other colour is handed to DrawScope.E0.
                if (!ULong.a(color, Color.j)) {
                    DrawScope.E0(scope, color, 0L, 0L, 0.0F, null, null, 0, 126);
                }
                return unit;
            }
            case 2: {
                Offset offset = (Offset) arg;
                ((Function1) state.getValue()).invoke(offset);
                return unit;
            }
            case 3: {
                Float delta = (Float) arg;
                Function3 defaultCallback = DraggableKt.a;
                ((Function1) state.getValue()).invoke(delta);
                return unit;
            }
            case 4: {
                ((GraphicsLayerScope) arg).d(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 5: {
                UserLocation userLocation = (UserLocation) arg;
                UserLocation homeLocation = ((LocationUiState) state.getValue()).homeLocation;
                // True only when a home location exists and both coordinates are exactly equal
                // under ==; a null home or any difference yields false. Example: home (45.0, 7.0)
                // against user (45.0, 7.0000001) gives false.
                return homeLocation == null || userLocation.latitude != homeLocation.latitude
                        || userLocation.longitude != homeLocation.longitude ? false : result;
            }
            case 6: {
                UserLocation userLocation = (UserLocation) arg;
                UserLocation homeLocation = ((LocationUiState) state.getValue()).homeLocation;
                return homeLocation == null || userLocation.latitude != homeLocation.latitude
                        || userLocation.longitude != homeLocation.longitude ? false : result;
            }
            case 7: {
                Density density = (Density) arg;
                // The int that N0 returns is widened to long before the shift, so it fills the
                // upper 32 bits and the lower 32 stay zero. Example: 24 becomes 24 << 32 =
                // 103079215104.
                long packedOffset = (long) density.N0(((Dp) state.getValue()).n) << 32;
                return new IntOffset(packedOffset);
            }
            case 8: {
                ((GraphicsLayerScope) arg).d(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 9: {
                ((GraphicsLayerScope) arg).d(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 10: {
                GraphicsLayerScope scope = (GraphicsLayerScope) arg;
                scope.f(((Number) state.getValue()).floatValue());
                scope.l(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 11: {
                MenuItem item = (MenuItem) arg;
                // The result of get for the item's id is returned as is; it must be a
                // CelestialObjectInfo or null, or the cast throws.
                return (CelestialObjectInfo) ((MenuUiState) state.getValue()).celestialObjectInfos.get(item.getId());
            }
            case 12: {
                CameraPositionState positionState = (CameraPositionState) arg;
                SatellitePosition satellitePosition = ((SatelliteGoogleMapUiState) state.getValue()).satellitePosition;
                // Without a satellite position nothing is passed to f. Otherwise, a CameraPosition
                // at the satellite's coordinates with a fixed zoom of 4 is passed.
                if (satellitePosition != null) {
                    CameraPosition position = CameraPosition.fromLatLngZoom(
                            new LatLng(satellitePosition.latitude, satellitePosition.longitude), 4.0F);
                    positionState.f(position);
                }
                return unit;
            }
            case 13: {
                Offset offset = (Offset) arg;
                // Unlike branches 2, 3 and the default, which drop the callback's result, this
                // branch returns it cast to Offset.
                return (Offset) ((Function1) state.getValue()).invoke(offset);
            }
            case 14: {
                Float delta = (Float) arg;
                // The callback must return a Number; it is unboxed to float and comes back boxed
                // as a Float.
                return ((Number) ((Function1) state.getValue()).invoke(delta)).floatValue();
            }
            case 15: {
                GraphicsLayerScope scope = (GraphicsLayerScope) arg;
                scope.d(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 16: {
                long packedOffset = (long) ((Density) arg).N0(((Dp) state.getValue()).n) << 32;
                return new IntOffset(packedOffset);
            }
            case 17: {
                ((GraphicsLayerScope) arg).d(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 18: {
                ((GraphicsLayerScope) arg).d(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 19: {
                ((GraphicsLayerScope) arg).d(((Number) state.getValue()).floatValue());
                return unit;
            }
            // Reached by branch 20 and by any branch outside 0 to 19; it does the same as branch
            // 2.
            default: {
                Offset offset = (Offset) arg;
                ((Function1) state.getValue()).invoke(offset);
                return unit;
            }
        }
    }
}

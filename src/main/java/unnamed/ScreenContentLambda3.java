/*
 * Stores the full argument list of one composable call so Compose can replay it when invoke
 * receives a Composer, choosing the callee by variant. The first constructor fills the fields for
 * GoogleMap, using variant 0 or 1, which are handled the same way. The second constructor fills
 * them for ApparentDiametersScreen and always sets variant 2. Shared fields are typed Object or
 * Function so each can hold a different argument type per constructor, and invoke casts them back
 * to the types its callee expects. The second argument of invoke is never read.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.LocationSource;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.ComposeMapColorScheme;
import com.google.maps.android.compose.GoogleMapKt;
import com.google.maps.android.compose.IndoorStateChangeListener;
import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapUiSettings;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScreenKt;
import com.sollazo.feature.apparentdiameters.presentation.model.ApparentDiametersUiState;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda3 implements Function2 {
    // Selects which composable is invoked: 0 and 1 the map, 2 the apparent diameters screen
    public final int variant;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * CameraPositionState from the first constructor, ApparentDiametersUiState from the second.
     */
    public final Object state;
    public final String label;
    public final Function0 onAction;
    /**
     * MapProperties for the map, TimeStep for the apparent diameters screen.
     */
    public final Object properties;
    /**
     * LocationSource for the map, a Function3 for the apparent diameters screen.
     */
    public final Object source;
    /**
     * MapUiSettings for the map, a Function0 for the other screen; listener likewise holds an
     * IndoorStateChangeListener or a Function0.
     */
    public final Object settings;
    public final Object listener;
    public final Function1 onCameraMove;
    public final Function1 onMapClick;
    public final Function0 onReset;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * Typed as Function because the map passes a Function1 here while the other screen passes a
     * Function0; invoke casts it to the right arity.
     */
    public final Function onStep;
    /**
     * PaddingValues for the map, a Function0 for the other screen.
     */
    public final Object values;
    /**
     * ComposeMapColorScheme for the map, a java.util.Map for the other screen.
     */
    public final Object colorScheme;
    public final Function2 content;
    public final Function2 content1;
    /**
     * The two changed words and the flags int are forwarded in the same order to both callees;
     * invoke shows how each one is adjusted.
     */
    public final int changed;
    public final int changed1;
    public final int flags;

    /**
     * Map constructor: variant is taken from the caller, and the arguments are stored in the
     * fields in the order they are declared.
     */
    public ScreenContentLambda3(Modifier modifier, boolean enabled, CameraPositionState cameraPositionState, String label, Function0 onAction, MapProperties mapProperties, LocationSource locationSource, MapUiSettings mapUiSettings, IndoorStateChangeListener indoorStateChangeListener, Function1 onCameraMove, Function1 onMapClick, Function0 onReset, Function0 onDismiss, Function1 onSelect, Function1 onStep, PaddingValues paddingValues, ComposeMapColorScheme composeMapColorScheme, Function2 content, Function2 content1, int changed, int changed1, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = cameraPositionState;
        this.label = label;
        this.onAction = onAction;
        this.properties = mapProperties;
        this.source = locationSource;
        this.settings = mapUiSettings;
        this.listener = indoorStateChangeListener;
        this.onCameraMove = onCameraMove;
        this.onMapClick = onMapClick;
        this.onReset = onReset;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onStep = onStep;
        this.values = paddingValues;
        this.colorScheme = composeMapColorScheme;
        this.content = content;
        this.content1 = content1;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    /**
     * Apparent diameters constructor: the variant is fixed at 2, and arguments go into fields
     * named for the map layout, so timeStep lands in properties and map lands in colorScheme.
     */
    public ScreenContentLambda3(ApparentDiametersUiState uiState, Function0 onAction, Function1 onCameraMove, Function1 onMapClick, Function0 onReset, TimeStep timeStep, boolean enabled, String label, Function1 onSelect, Function2 content, Function0 onDismiss, Function3 source, Function0 settings, Function0 listener, Modifier modifier, Function0 onStep, Function2 content1, Function0 values, Map map, int changed, int changed1, int flags) {
        this.variant = 2;
        this.state = uiState;
        this.onAction = onAction;
        this.onCameraMove = onCameraMove;
        this.onMapClick = onMapClick;
        this.onReset = onReset;
        this.properties = timeStep;
        this.enabled = enabled;
        this.label = label;
        this.onSelect = onSelect;
        this.content = content;
        this.onDismiss = onDismiss;
        this.source = source;
        this.settings = settings;
        this.listener = listener;
        this.modifier = modifier;
        this.onStep = onStep;
        this.content1 = content1;
        this.values = values;
        this.colorScheme = map;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            // Bit 0 is set on changed before updateChangedFlags, while changed1 goes through
            // updateChangedFlags with no extra bit and flags is passed as captured.
            case 0:
                GoogleMapKt.GoogleMap(this.modifier, this.enabled, (CameraPositionState) this.state, this.label, this.onAction, (MapProperties) this.properties, (LocationSource) this.source, (MapUiSettings) this.settings, (IndoorStateChangeListener) this.listener, this.onCameraMove, this.onMapClick, this.onReset, this.onDismiss, this.onSelect, (Function1) this.onStep, (PaddingValues) this.values, (ComposeMapColorScheme) this.colorScheme, this.content, this.content1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.flags);
                return unit;
            // Identical to case 0; both variants end in the same GoogleMap call.
            case 1:
                GoogleMapKt.GoogleMap(this.modifier, this.enabled, (CameraPositionState) this.state, this.label, this.onAction, (MapProperties) this.properties, (LocationSource) this.source, (MapUiSettings) this.settings, (IndoorStateChangeListener) this.listener, this.onCameraMove, this.onMapClick, this.onReset, this.onDismiss, this.onSelect, (Function1) this.onStep, (PaddingValues) this.values, (ComposeMapColorScheme) this.colorScheme, this.content, this.content1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.flags);
                return unit;
            // Any variant other than 0 or 1 arrives here; the locals cast each widened field back
            // to the type ApparentDiametersScreen takes.
            default:
                ApparentDiametersUiState uiState = (ApparentDiametersUiState) this.state;
                Function0 onAction = this.onAction;
                Function1 onCameraMove = this.onCameraMove;
                Function1 onMapClick = this.onMapClick;
                Function0 onReset = this.onReset;
                TimeStep timeStep = (TimeStep) this.properties;
                boolean enabled = this.enabled;
                String label = this.label;
                Function1 onSelect = this.onSelect;
                Function2 content = this.content;
                Function0 onDismiss = this.onDismiss;
                Function3 source = (Function3) this.source;
                Function0 settings = (Function0) this.settings;
                Function0 listener = (Function0) this.listener;
                Modifier modifier = this.modifier;
                Function0 onStep = (Function0) this.onStep;
                Function2 content1 = this.content1;
                Function0 values = (Function0) this.values;
                Map map = (Map) this.colorScheme;
                int changed = this.changed;
                int changed1 = this.changed1;
                int flags = this.flags;
                // Same adjustment as the map branches: for example a captured changed of 6 becomes
                // 7 before updateChangedFlags, and changed1 gets no extra bit.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                ApparentDiametersScreenKt.ApparentDiametersScreen(uiState, onAction, onCameraMove, onMapClick, onReset, timeStep, enabled, label, onSelect, content, onDismiss, source, settings, listener, modifier, onStep, content1, values, map, (Composer) obj, updatedChanged, updatedChanged1, flags);
                // Every branch returns the shared Unit instance, since the callees produce no
                // value.
                return unit;
        }
    }
}

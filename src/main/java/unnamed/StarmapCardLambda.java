/*
 * Replays one StarmapCard call with all its captured arguments whenever Compose invokes it with a
 * Composer, and returns Unit. The object, position, display switches, callbacks, modifier and
 * position manager are forwarded in constructor order. Only the two change masks are rebuilt; the
 * default mask and the int argument given to invoke are not altered or used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.StarmapCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StarmapCardLambda implements Function2 {
    public final CelestialObject celestialObject;
    public final JDPosition jdPosition;
    public final boolean showFov;
    public final String caption;
    /**
     * A raw float forwarded as the card's fifth argument, next to the option value in fovOption;
     * both travel separately, and nothing here keeps them consistent.
     */
    public final float fieldOfView;
    public final StarmapFovOption fovOption;
    public final boolean showGrid;
    public final boolean showLabels;
    public final boolean isInteractive;
    /**
     * The four booleans are passed positionally, showGrid, showLabels, isInteractive, isSelected;
     * swapping two would silently change the card's behaviour without any type error.
     */
    public final boolean isSelected;
    public final Function1 onFovChanged;
    public final Function0 onDetailsClick;
    public final Function0 onClick;
    public final Modifier modifier;
    public final JDPositionManager positionManager;
    public final int changed;
    public final int changed2;
    public final int defaultFlags;

    /**
     * Eighteen parameters stored one to one; the last three are the first mask, the second mask
     * and the default mask, in that order.
     */
    public StarmapCardLambda(CelestialObject celestialObject, JDPosition jDPosition, boolean z, String str, float f, StarmapFovOption starmapFovOption, boolean z2, boolean z3, boolean z4, boolean z5, Function1 function1, Function0 function0, Function0 function02, Modifier modifier, JDPositionManager jDPositionManager, int i, int i2, int i3) {
        this.celestialObject = celestialObject;
        this.jdPosition = jDPosition;
        this.showFov = z;
        this.caption = str;
        this.fieldOfView = f;
        this.fovOption = starmapFovOption;
        this.showGrid = z2;
        this.showLabels = z3;
        this.isInteractive = z4;
        this.isSelected = z5;
        this.onFovChanged = function1;
        this.onDetailsClick = function0;
        this.onClick = function02;
        this.modifier = modifier;
        this.positionManager = jDPositionManager;
        this.changed = i;
        this.changed2 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first mask is ORed with 1 before conversion so the replay is not skipped; the second
        // is converted without that bit, and defaultFlags is passed unchanged so defaulted
        // parameters keep their defaults.
        StarmapCardKt.StarmapCard(this.celestialObject, this.jdPosition, this.showFov, this.caption, this.fieldOfView, this.fovOption, this.showGrid, this.showLabels, this.isInteractive, this.isSelected, this.onFovChanged, this.onDetailsClick, this.onClick, this.modifier, this.positionManager, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

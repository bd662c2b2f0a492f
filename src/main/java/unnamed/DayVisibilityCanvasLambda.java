/*
 * Captures every argument of a DayVisibilityCanvas call so the call can be repeated later with a
 * fresh Composer. invoke passes the fields on in constructor order and returns Unit. Two masks are
 * kept because the canvas takes a changed mask and then a second mask after the Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.DayVisibilityCanvasKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.VisibilityBarMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DayVisibilityCanvasLambda implements Function2 {
    public final VisibilityBarData data;
    public final double altitude;
    public final Modifier modifier;
    public final float barHeight;
    public final boolean showLabels;
    public final boolean highlight;
    public final VisibilityBarMode mode;
    /**
     * Boxed, so it can hold null; it is passed through unchanged.
     */
    public final Float selectedTime;
    public final int changed;
    public final int changed1;

    public DayVisibilityCanvasLambda(VisibilityBarData data, double altitude, Modifier modifier, float barHeight, boolean showLabels, boolean highlight, VisibilityBarMode mode, Float selectedTime, int changed, int changed1) {
        this.data = data;
        this.altitude = altitude;
        this.modifier = modifier;
        this.barHeight = barHeight;
        this.showLabels = showLabels;
        this.highlight = highlight;
        this.mode = mode;
        this.selectedTime = selectedTime;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changed gets bit 0 and goes through updateChangedFlags; changed1 is forwarded as
        // stored. The incoming Int is unboxed only to check its type.
        DayVisibilityCanvasKt.DayVisibilityCanvas_aA_HZ9I(this.data, this.altitude, this.modifier, this.barHeight, this.showLabels, this.highlight, this.mode, this.selectedTime, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}

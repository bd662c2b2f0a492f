/*
 * Replays one of two globe composables with the same captured arguments: kind 0 calls
 * SolarEclipseGlobeContent and any other kind calls SolarEclipseGlobeCanvas. Unlike the
 * two-constructor wrappers, kind arrives as a constructor argument, so every field is shared and
 * neither path casts stored data. The boxed Integer given to invoke is only null-checked. The
 * callee receives the captured changed bits instead, along with the Composer from invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.SolarEclipseGlobeKt;
import com.sollazo.feature.events.presentation.components.SolarGlobeGeoPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SolarEclipseGlobeLambda implements Function2 {
    /**
     * Only 0 selects the content call; values such as 1 or -1 both take the canvas path.
     */
    public final int kind;
    public final SolarEclipsePathMapData data;
    public final double progress;
    public final SolarGlobeGeoPoint observerPoint;
    public final Function0 onTap;
    public final Modifier modifier;
    public final boolean showLabels;
    /**
     * These bits are captured when the wrapper is built, and invoke never substitutes the caller's
     * value. For example, a stored 2 reaches the callee as updateChangedFlags(3).
     */
    public final int changed;
    public final int defaults;

    public SolarEclipseGlobeLambda(SolarEclipsePathMapData data, double progress, SolarGlobeGeoPoint observerPoint, Function0 onTap, Modifier modifier, boolean showLabels, int changed, int defaults, int kind) {
        this.kind = kind;
        this.data = data;
        this.progress = progress;
        this.observerPoint = observerPoint;
        this.onTap = onTap;
        this.modifier = modifier;
        this.showLabels = showLabels;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                SolarEclipsePathMapData data = this.data;
                // The stored changed flags are OR-ed with 1 and run through updateChangedFlags.
                SolarEclipseGlobeKt.SolarEclipseGlobeContent(data, this.progress, this.observerPoint, this.onTap, this.modifier, this.showLabels, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                SolarEclipsePathMapData data2 = this.data;
                SolarEclipseGlobeKt.SolarEclipseGlobeCanvas(data2, this.progress, this.observerPoint, this.onTap, this.modifier, this.showLabels, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
        }
    }
}

/*
 * Restart callback that re-runs one of three toggle composables, choosing it by kind. It passes a
 * stored enabled flag, callback, modifier and two masks, and reads nothing from the Integer
 * argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.webpages.presentation.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for toggle-style composables; the kind selects which one is called.
 */
public final class ScreenComposableLambda6 implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function1 callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaultsChanged;

    /**
     * Constructor order differs from field order: (changed, defaultsChanged, kind, modifier,
     * callback, enabled).
     */
    public ScreenComposableLambda6(int i, int i2, int i3, Modifier modifier, Function1 function1, boolean z) {
        this.kind = i3;
        this.enabled = z;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = i;
        this.defaultsChanged = i2;
    }

    /**
     * Every branch forwards defaultsChanged as is. The Integer argument is only cast and touched
     * with getClass, so a null or non-Integer value throws before the composable runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int pendingIntentFlags = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (pendingIntentFlags) {
            case 0:
                Composer variants = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only kind 0 sets bit 0 and applies updateChangedFlags. With changed 4, it passes
                // updateChangedFlags(5), while the other two branches forward 4 unchanged.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AboutScreenKt.EclipseOfferSimulationControl(this.enabled, this.callback, this.modifier, variants, updatedChanged, this.defaultsChanged);
                return unit;
            case 1:
                Composer variants2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AstroCalculatorsScreenKt.landscapeAtmosphereToggleEntry(this.enabled, this.callback, this.modifier, variants2, this.changed, this.defaultsChanged);
                return unit;
            // Reached for kind 2 and for any value other than 0 and 1.
            default:
                Composer variants3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AstroCalculatorsScreenKt.guidedToggleEntry(this.enabled, this.callback, this.modifier, variants3, this.changed, this.defaultsChanged);
                return unit;
        }
    }
}

/*
 * Forwards a RowScope, a Composer and the changed flags to the star-trails controls composable,
 * together with the captured enabled flag and weight, and returns whatever that call returns.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.jvm.functions.Function3;

public final class RowScopeContentLambda implements Function3 {
    public final boolean enabled;
    public final float weight;

    public RowScopeContentLambda(float weight, boolean enabled) {
        this.enabled = enabled;
        this.weight = weight;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changedBits) {
        RowScope typedRowScope = (RowScope) rowScope;
        Composer typedComposer = (Composer) composer;
        // A null changed argument fails here on unboxing, before anything is drawn.
        int changed = ((Integer) changedBits).intValue();

        return AstroCalculatorsScreenKt.invokeStarTrailsControls(
                this.enabled, this.weight, typedRowScope, typedComposer, changed);
    }
}

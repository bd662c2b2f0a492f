/*
 * Holds the arguments of one AuroraCardKt.renderCurrentKpBadge call and replays that call whenever
 * it is invoked with a Composer and an Integer. The constructor captures the Kp value, its level,
 * the modifier and both masks, and invoke passes them back unchanged except for the changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.sun.data.KpLevel;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuroraCardLambda implements Function2 {
    public final double kpIndex;
    public final KpLevel kpLevel;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public AuroraCardLambda(double kpIndex, KpLevel kpLevel, Modifier modifier, int changed, int defaults) {
        this.kpIndex = kpIndex;
        this.kpLevel = kpLevel;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer fails here with ClassCastException, before the
        // badge is called.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed is passed with the force bit set and run through updateChangedFlags.
        // changedArg is discarded.
        AuroraCardKt.renderCurrentKpBadge(this.kpIndex, this.kpLevel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

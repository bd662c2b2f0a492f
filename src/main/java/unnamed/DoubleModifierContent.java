/*
 * Acts as a Compose restart lambda. It keeps a double, a Modifier and the two flag words, and each
 * invoke with a Composer re-runs one composable with them: equationOfTimeCard for kind 0 and
 * skyConditionsItem for any other kind. The kind only picks the branch and is not passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SkyConditionsSectionKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleModifierContent implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final int defaultFlags;
    public final double value;
    public final Modifier modifier;

    /**
     * Argument order differs from field order: the flags come third and fourth, and the kind comes
     * last.
     */
    public DoubleModifierContent(double d, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.value = d;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                double d = this.value;
                Modifier modifier = this.modifier;
                // changedFlags is passed with the low bit set, through updateChangedFlags.
                // The second argument is ignored.
                EquationOfTimeCardKt.equationOfTimeCard(d, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                // Same value, modifier and flag handling as kind 0, aimed at skyConditionsItem.
                SkyConditionsSectionKt.skyConditionsItem(this.value, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}

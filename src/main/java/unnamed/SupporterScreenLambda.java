/*
 * Wraps a call to one of two supporter-card composables in a Function2 so it can be invoked later
 * with a Composer. The supporter status, action, modifier, changed flags and default flags are all
 * captured at construction. Both branches pass them in the same argument order, so only the target
 * function differs: 0 selects activeSupporterCard and any other value selects
 * activeSupporterCardCopy.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.billing.model.SupporterStatus;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SupporterScreenLambda implements Function2 {
    public final int switching_field;
    public final SupporterStatus status;
    public final Function0 action;
    public final Modifier modifier;
    /**
     * With changed = 4, the composable receives updateChangedFlags(5), because 4 | 1 = 5. Bit 0 is
     * set whatever value was captured.
     */
    public final int changed;
    public final int defaultFlags;

    public SupporterScreenLambda(SupporterStatus supporterStatus, Function0 action, Modifier modifier, int changed, int defaultFlags, int switchingField) {
        this.switching_field = switchingField;
        this.status = supporterStatus;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The captured changed gets bit 0 and goes through updateChangedFlags; defaultFlags
                // is forwarded as stored. The caller's changed argument is unboxed but not used.
                SupporterScreenKt.activeSupporterCard(this.status, this.action, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return unit;
            }
            // This branch mirrors case 0 exactly apart from the target, so any change to the flag
            // handling has to be made in both branches.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                SupporterScreenKt.activeSupporterCardCopy(this.status, this.action, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return unit;
            }
        }
    }
}

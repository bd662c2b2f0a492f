/*
 * Captures one int argument and a flag int so Compose can rerun one of three restart functions
 * picked by kind: 0 the selection popup, 1 the plan generator screen, and any other value the
 * tooltip dialog.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.TimeControlTooltipDialogKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupDispatchLambda implements Function2 {
    public final int kind;
    public final int value;
    public final int changedFlags;

    public PopupDispatchLambda(int i, int i2, int i3) {
        // kind comes from the third constructor parameter, while value and changedFlags come from
        // the first two, so argument order at call sites differs from field order.
        this.kind = i3;
        this.value = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // changedFlags is passed exactly as stored. Unlike ComponentDispatchLambda, this
                // class sets no bit 0 and does not call updateChangedFlags.
                CelestialObjectSelectionPopupKt.selectionPopupRestart(this.value, composer, this.changedFlags);
                return Unit.INSTANCE;
            case 1:
                ObservingPlanGeneratorScreenKt.planGeneratorRestart(this.value, composer, this.changedFlags);
                return Unit.INSTANCE;
            default:
                TimeControlTooltipDialogKt.tooltipDialogRestart(this.value, composer, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}

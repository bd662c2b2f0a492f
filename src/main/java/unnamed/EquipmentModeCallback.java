/*
 * Binds one ObservingEquipmentMode to a one-argument callback, so invoking this no-argument
 * function sends that mode to onModeChange and returns Unit. Both caseIndex branches do identical
 * work, so the result is the same for any index.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EquipmentModeCallback implements Function0 {
    public final int caseIndex;
    public final Function1 onModeChange;
    /**
     * The same object captured at construction is sent on every invoke. A newer mode held
     * elsewhere is never read here.
     */
    public final ObservingEquipmentMode state;

    /**
     * onModeChange is called without a null check, so it must not be null when invoke runs.
     */
    public EquipmentModeCallback(Function1 onModeChange, ObservingEquipmentMode observingEquipmentMode, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onModeChange = onModeChange;
        this.state = observingEquipmentMode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        ObservingEquipmentMode observingEquipmentMode = this.state;
        Function1 onModeChange = this.onModeChange;
        switch (caseIndex) {
            case 0: {
                int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                // The callback's return value is discarded, and this function always returns Unit.
                onModeChange.invoke(observingEquipmentMode);
                return unit;
            }
            default: {
                int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                onModeChange.invoke(observingEquipmentMode);
                return unit;
            }
        }
    }
}

/*
 * Binds an observing horizon mode to a one-argument callback, so the pair can be passed where a
 * no-argument action is expected. Invoking it passes the stored mode to the callback and returns
 * Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingHorizonMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HorizonModeCallback implements Function0 {
    public final int kind;
    public final ObservingHorizonMode horizonMode;
    public final Function1 callback;

    public HorizonModeCallback(Function1 function1, ObservingHorizonMode observingHorizonMode, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.horizonMode = observingHorizonMode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same work, so the kind value does not change the outcome. The
        // stored mode is passed to the callback as it was given, null included.
        switch (kind) {
            case 0:
                int i = ObservingPlanGeneratorScreenKt.stepSpacing;
                callback.invoke(horizonMode);
                return Unit.INSTANCE;
            default:
                int i2 = ObservingPlanGeneratorScreenKt.stepSpacing;
                callback.invoke(horizonMode);
                return Unit.INSTANCE;
        }
    }
}

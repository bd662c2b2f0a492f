/*
 * Binds a one-argument action to one observation log, giving a no-argument function that passes
 * that log to the action and returns Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObjectObservationsCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservationLogAction implements kotlin.jvm.functions.Function0 {

    public final int variant;
    /**
     * Called once per invoke with the stored log; whatever it returns is discarded in favour of
     * Unit.
     */
    public final Function1 action;
    public final ObservationLog log;

    public ObservationLogAction(Function1 function1, ObservationLog observationLog, int i) {
        this.variant = i;
        this.action = function1;
        this.log = observationLog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.action;
        ObservationLog observationLog = this.log;
        // Variant 0 and every other variant both call the action with the same log, so the variant
        // does not change what happens.
        switch (this.variant) {
            case 0: {
                int cardStyle = ObjectObservationsCardKt.CARD_STYLE;
                function1.invoke(observationLog);
                return Unit.INSTANCE;
            }
            default: {
                int cardStyle = ObjectObservationsCardKt.CARD_STYLE;
                function1.invoke(observationLog);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Adapts two composable content blocks of the observation-log creation screen to the
 * three-argument function shape used for scoped content. Both blocks read the same captured view
 * model and state. The constructor's caseIndex fixes which block invoke forwards to, while the
 * receiver scope, composer and changed bitmask arrive at call time and are passed straight
 * through.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel;

import kotlin.jvm.functions.Function3;

public final class CreateObservationLogScreenLambda implements Function3 {
    public final int caseIndex;
    public final CreateObservationLogViewModel viewModel;
    public final State state;

    public CreateObservationLogScreenLambda(CreateObservationLogViewModel createObservationLogViewModel, State state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = createObservationLogViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.caseIndex;
        State state = this.state;
        CreateObservationLogViewModel createObservationLogViewModel = this.viewModel;
        // Only 0 selects the row-scoped block. Any other value falls to the column-scoped block,
        // so the receiver must then be a ColumnScope or the cast throws ClassCastException.
        switch (i) {
            case 0:
                // The boxed changed argument must be a non-null Integer. It is unboxed and handed
                // on unchanged, unlike the sibling lambdas that rebuild a stored bitmask.
                return CreateObservationLogScreenKt.rowContent(createObservationLogViewModel, state, (RowScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return CreateObservationLogScreenKt.columnContent(createObservationLogViewModel, state, (ColumnScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}

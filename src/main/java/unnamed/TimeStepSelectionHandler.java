/*
 * The first argument must be a TimeStep. invoke passes it to ObjectListViewModel.setTimeStep and
 * returns Unit. Both kinds run the same steps.
 */
package unnamed;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeStepSelectionHandler implements Function2 {

    public final int kind;
    public final ObjectListViewModel viewModel;

    public TimeStepSelectionHandler(ObjectListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * The second argument is never cast or read, so any value, including null, is accepted.
     */
    @Override
    public final Object invoke(Object stepObject, Object otherStepObject) {
        Unit unit;

        switch (this.kind) {
            case 0:
                TimeStep timeStep = (TimeStep) stepObject;
                List list = ObjectListScreenKt.observableTypes;
                // Null check: a null first argument throws NullPointerException here, so
                // setTimeStep never receives null.
                timeStep.getClass();
                this.viewModel.setTimeStep(timeStep);
                unit = Unit.INSTANCE;
                break;
            default:
                TimeStep timeStep2 = (TimeStep) stepObject;
                List list2 = ObjectListScreenKt.observableTypes;
                // Same check as kind 0. Any kind other than 0 lands here and behaves identically.
                timeStep2.getClass();
                this.viewModel.setTimeStep(timeStep2);
                unit = Unit.INSTANCE;
                break;
        }

        return unit;
    }
}

/*
 * Captures the full argument set of the conditionsStepCard composable and calls it with the
 * Composer that Compose supplies when invoking this two-argument function. Unlike its siblings it
 * has no classId, so there is a single target and invoke always returns Unit. The stored fields
 * are forwarded in constructor order, so the constructor's parameter list and the call's argument
 * list must stay aligned.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservingPlanGeneratorLambda3 implements Function2 {
    /**
     * Every callback is typed Function1, including onStart, onGenerate and onBack. i and i2 are
     * kept as changed and changed1 and become the last two arguments, after the Composer.
     */
    public ObservingPlanGeneratorLambda3(ObservingPlanGeneratorUiState observingPlanGeneratorUiState, ObservingPlanGeneratorMode observingPlanGeneratorMode, boolean z, boolean z2, Function1 function1, Function1 function0, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function02, Function1 function03, int i, int i2) {
        this.uiState = observingPlanGeneratorUiState;
        this.mode = observingPlanGeneratorMode;
        this.isLoading = z;
        this.enabled = z2;
        this.onModeChange = function1;
        this.onStart = function0;
        this.onDateChange = function12;
        this.onTargetsChange = function13;
        this.onFilterChange = function14;
        this.onMinAltitudeChange = function15;
        this.onMaxMagnitudeChange = function16;
        this.onGenerate = function02;
        this.onBack = function03;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A second argument that is not a Number throws ClassCastException before this call is
        // made.
        ObservingPlanGeneratorScreenKt.conditionsStepCard(uiState, mode, isLoading, enabled, onModeChange, onStart, onDateChange, onTargetsChange, onFilterChange, onMinAltitudeChange, onMaxMagnitudeChange, onGenerate, onBack, composer, changed, changed1);
        return Unit.INSTANCE;
    }

    public final ObservingPlanGeneratorUiState uiState;
    public final ObservingPlanGeneratorMode mode;
    public final boolean isLoading;
    public final boolean enabled;
    public final Function1 onModeChange;
    public final Function1 onStart;
    public final Function1 onDateChange;
    public final Function1 onTargetsChange;
    public final Function1 onFilterChange;
    public final Function1 onMinAltitudeChange;
    public final Function1 onMaxMagnitudeChange;
    public final Function1 onGenerate;
    public final Function1 onBack;
    public final int changed;
    public final int changed1;
}

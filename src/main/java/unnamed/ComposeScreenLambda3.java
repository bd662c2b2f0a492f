/*
 * Adapts three different composable section calls to one Function2(composer, changed) shape and
 * picks the call by kind. The general constructor takes kind, three Object slots and a long. The
 * second constructor fixes kind 0 and fills the slots with a text, a click handler and a content
 * lambda. invoke casts the slots back to the types the chosen call needs and returns that call's
 * result directly rather than Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;

import com.sollazo.designsystem.component.DoubleStarData;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeScreenLambda3 implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value falls to
     * the light-curve case.
     */
    public final int kind;
    public final long longArg;
    /**
     * The three Object slots change meaning with kind, so a slot that holds the wrong type for its
     * kind fails with ClassCastException only when invoke runs.
     */
    public final Object model;
    public final Object state;
    public final Object data;

    public ComposeScreenLambda3(Object data, Object model, State state, long longArg, int kind) {
        this.kind = kind;
        this.data = data;
        this.model = model;
        this.state = state;
        this.longArg = longArg;
    }

    public ComposeScreenLambda3(long longArg, String text, Function0 onClick, ComposableLambda content) {
        this.kind = 0;
        this.longArg = longArg;
        this.data = text;
        this.model = onClick;
        this.state = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int currentKind = this.kind;
        Object stateValue = this.state;
        Object modelValue = this.model;
        Object dataValue = this.data;
        long value = this.longArg;
        switch (currentKind) {
            case 0:
                String text = (String) dataValue;
                Function0 onClick = (Function0) modelValue;
                Function3 content = (Function3) stateValue;
                Composer composer = (Composer) composerObj;
                // Unboxing changedObj throws NullPointerException if the caller passes null; the
                // same holds in the other two branches.
                int changed = (Integer) changedObj;
                return MOCoordinateEntryBottomSheetKt.coordinateEntrySection(value, text, onClick, content, composer, changed);
            case 1:
                DoubleStarData doubleStarData = (DoubleStarData) dataValue;
                ObjectDetailViewModel objectDetailViewModel = (ObjectDetailViewModel) modelValue;
                State analysisState = (State) stateValue;
                Composer detailComposer = (Composer) composerObj;
                int detailChanged = (Integer) changedObj;
                // The shared long goes after the State argument here, whereas kind 0 passes it
                // first.
                return ObjectDetailScreenKt.doubleStarSection(doubleStarData, objectDetailViewModel, analysisState, value, detailComposer, detailChanged);
            default:
                ObservedLightCurveData observedLightCurveData = (ObservedLightCurveData) dataValue;
                State selectedIds = (State) modelValue;
                State selectedPlotDate = (State) stateValue;
                Composer curveComposer = (Composer) composerObj;
                int curveChanged = (Integer) changedObj;
                return ObjectDetailScreenKt.renderLightCurve(observedLightCurveData, selectedIds, selectedPlotDate, value, curveComposer, curveChanged);
        }
    }
}

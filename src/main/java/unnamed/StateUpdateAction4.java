/*
 * Serves as a no-argument action that writes one fixed value into a single captured MutableState,
 * chosen by a case index set at construction. Most cases store Boolean.TRUE or Boolean.FALSE.
 * Cases 16 to 19 store one of four ConflictResolution choices, and case 26 hands true to a helper;
 * all of these return Unit. Case 14 instead reads the state and returns its LayoutCoordinates, so
 * the type of the return value depends on the index.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.sollazo.backup.data.model.ConflictResolution;
import com.sollazo.designsystem.component.variablestar.PulsatingStarDiagramKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction4 implements Function0 {
    public final int caseIndex;
    /**
     * The value type this state must accept depends on the index: Boolean for most cases,
     * ConflictResolution for 16 to 19, and for 14 a LayoutCoordinates or null that is read back.
     */
    public final MutableState state;

    public StateUpdateAction4(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // TRUE goes to indexes 0, 2 to 5, 7, 11, 21, 22, 25 and 27; FALSE goes to 1, 6, 8 to 10,
        // 12, 13, 15, 20, 23, 24 and 28. Every index above 28 or below 0 takes the default TRUE.
        switch (caseIndex) {
            case 0:
                {
                    int index = ObservingListsScreenKt.defaultIndex;
                    // Each invoke writes the same value again, so repeated calls leave the state
                    // unchanged after the first one.
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 1:
                {
                    int index = ObservingListsScreenKt.defaultIndex;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 2:
                {
                    int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 3:
                {
                    int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 4:
                {
                    int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 5:
                {
                    int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 6:
                {
                    int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 7:
                {
                    int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 8:
                {
                    int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 9:
                {
                    int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 10:
                {
                    int spacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 11:
                state.setValue(Boolean.TRUE);
                return unit;
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                // The cast assumes the state holds LayoutCoordinates; any other non-null value
                // throws ClassCastException here, before the null test.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) state.getValue();
                if (layoutCoordinates != null) {
                    return layoutCoordinates;
                }
                // On null, the message is passed to InlineClassHelperKt.d and then
                // FunctionDispatcher.fail runs; the null return is reached only if both come back
                // normally.
                InlineClassHelperKt.d("Required value was null.");
                FunctionDispatcher.fail();
                return null;
            case 15:
                {
                    int index = PulsatingStarDiagramKt.defaultIndex;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 16:
                // Indexes 16 to 19 each map to one resolution, so an action built with 17 sets
                // KEEP_EXISTING when invoked.
                state.setValue(ConflictResolution.SMART_MERGE);
                return unit;
            case 17:
                state.setValue(ConflictResolution.KEEP_EXISTING);
                return unit;
            case 18:
                state.setValue(ConflictResolution.REPLACE_ALL);
                return unit;
            case 19:
                state.setValue(ConflictResolution.KEEP_NEWER);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.TRUE);
                return unit;
            case 22:
                state.setValue(Boolean.TRUE);
                return unit;
            case 23:
                state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                state.setValue(Boolean.TRUE);
                return unit;
            case 26:
                // Index 26 leaves the write to the search-form helper, passing true, instead of
                // calling setValue here.
                SkyAreaSearchFormKt.setStateValue(state, true);
                return unit;
            case 27:
                state.setValue(Boolean.TRUE);
                return unit;
            case 28:
                state.setValue(Boolean.FALSE);
                return unit;
            // For example, an action built with index 29 stores TRUE.
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}

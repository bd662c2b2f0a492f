/*
 * Adapts eight Compose content lambdas to one Function3 class, choosing which one runs by the case
 * index fixed at construction. Every call to invoke unpacks the three untyped arguments as a scope
 * or Modifier, a Composer and a boxed changed-flags Integer. It then forwards them, together with
 * the captured boolean and Function0, to the selected function and returns that function's result.
 * The class holds no mutable state, so one instance can be invoked repeatedly and always goes down
 * the same branch.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;
import com.sollazo.designsystem.component.selection.SelectableListItemWrapperKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObjectObservationsCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SkyConditionsSectionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatchLambda5 implements Function3 {

    /**
     * Fixed branch selector: 0 to 6 pick specific targets, and any other value, negative ones
     * included, falls through to the default branch.
     */
    public final int caseIndex;

    /**
     * Passed unchanged to whichever target runs, so its meaning depends on the branch chosen by
     * caseIndex.
     */
    public final boolean flag;

    public final Function0 action;

    /**
     * Parameter order differs from the field order; callers must pass caseIndex last.
     */
    public ComposableDispatchLambda5(boolean flag, Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.action = action;
    }

    /**
     * Leaves caseIndex at 0, so instances built this way always run the
     * AndroidSelectionHandles_androidKt branch.
     */
    public ComposableDispatchLambda5(boolean flag, Function0 action) {
        this.caseIndex = 0;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        Function0 action = this.action;
        boolean flag = this.flag;
        // The third argument is unboxed with intValue in every branch, so a null Integer throws
        // NullPointerException before any target runs.
        switch (i) {
            case 0:
                // Only this branch passes action before flag and casts the first argument to
                // Modifier rather than to a scope type.
                return AndroidSelectionHandles_androidKt.b(action, flag, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return AstroCalculatorsScreenKt.calculatorRowContent(flag, action, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return AstronomicalObjectTableKt.objectTableAnimatedContent(flag, action, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return EquipmentSelectionCardKt.equipmentSelectionRowContent(flag, action, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ObjectObservationsCardKt.objectObservationsRowContent(flag, action, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return SelectableListItemWrapperKt.selectableItemAnimatedContent(flag, action, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return SkyConditionsSectionKt.skyConditionsRowContent(flag, action, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Receives indices 7 and above as well as negatives; the first argument must be an
            // AnimatedVisibilityScope here or the cast fails.
            default:
                return SolarSystem3DScreenKt.solarSystemAnimatedContent(flag, action, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

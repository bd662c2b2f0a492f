/*
 * Routes three composable bodies through one Function3, choosing by variant. Each body takes an
 * option list, a selected index and a selection callback. Variant 0 calls
 * LabelsSettingsDialogKt.segmentedButtonRowContent, variant 1 calls
 * ObservingPlanGeneratorScreenKt.stepIndicator, and any other value calls
 * planisphereSegmentedButtons. Each call gets the stored list, index and callback first, then the
 * scope, the Composer and the unboxed flag int, and the callee's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SegmentedButtonLambda implements Function3 {
    public final int variant;
    public final List options;
    public final int selectedIndex;
    public final Function1 onSelected;

    /**
     * The variant is the third parameter and the callback the last. selectedIndex is not checked
     * against options here, so an index of 5 with a three-item list reaches the callee as 5.
     */
    public SegmentedButtonLambda(List list, int i2, int i3, Function1 function1) {
        this.variant = i3;
        this.options = list;
        this.selectedIndex = i2;
        this.onSelected = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                SingleChoiceSegmentedButtonRowScope singleChoiceSegmentedButtonRowScope = (SingleChoiceSegmentedButtonRowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return LabelsSettingsDialogKt.segmentedButtonRowContent(this.options, this.selectedIndex, this.onSelected, singleChoiceSegmentedButtonRowScope, composer, intValue);
            // Variant 1 expects a ColumnScope as its first argument, while the other two expect a
            // SingleChoiceSegmentedButtonRowScope. Invoking a variant with the other scope type
            // throws ClassCastException.
            case 1:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return ObservingPlanGeneratorScreenKt.stepIndicator(this.options, this.selectedIndex, this.onSelected, columnScope, composer2, intValue2);
            default:
                SingleChoiceSegmentedButtonRowScope singleChoiceSegmentedButtonRowScope2 = (SingleChoiceSegmentedButtonRowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return PlanisphereSettingsBottomSheetKt.planisphereSegmentedButtons(this.options, this.selectedIndex, this.onSelected, singleChoiceSegmentedButtonRowScope2, composer3, intValue3);
        }
    }
}

/*
 * Routes a slider's label list, value range and current value, together with a BoxWithConstraints
 * scope, to one of four settings-screen renderers chosen by variant. invoke returns whatever that
 * renderer returns; the instance keeps no other state.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class BoxConstraintsDialogContent implements Function3 {
    public final int variant;
    public final List labels;
    public final ClosedFloatingPointRange valueRange;
    public final float value;

    /**
     * variant comes last here but is stored first. The same data in the same order reaches every
     * renderer, so variant alone decides the target.
     */
    public BoxConstraintsDialogContent(List labels, ClosedFloatingPointRange valueRange, float value, int variant) {
        this.variant = variant;
        this.labels = labels;
        this.valueRange = valueRange;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object flagsObject) {
        int variant = this.variant;
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) scopeObject;
        Composer composer = (Composer) composerObject;
        // Unboxing throws NullPointerException if the flags object is null, before any renderer
        // runs.
        int intValue = ((Integer) flagsObject).intValue();
        switch (variant) {
            case 0:
                return AugmentedSettingsContentKt.augmentedSliderMarkers(this.labels, this.valueRange, this.value, boxWithConstraintsScope, composer, intValue);
            case 1:
                return LabelsSettingsDialogKt.sliderTickLabels(this.labels, this.valueRange, this.value, boxWithConstraintsScope, composer, intValue);
            case 2:
                return PlanisphereLabelsSettingsDialogKt.sliderTickLabels(this.labels, this.valueRange, this.value, boxWithConstraintsScope, composer, intValue);
            // Any variant other than 0, 1 or 2, negative values included, falls through to the
            // Telrad dialog's renderer.
            default:
                return TelradSettingsDialogKt.sliderTickLabels(this.labels, this.valueRange, this.value, boxWithConstraintsScope, composer, intValue);
        }
    }
}

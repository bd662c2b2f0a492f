/*
 * Renders a label and a value through one of three LabelValueRow composables, chosen by variant.
 * Variant 0 uses the observing list detail screen, 1 the observing plan generator, and any other
 * value the sky area search form.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.jvm.functions.Function2;

public final class ScreenSectionContent2 implements Function2 {
    public final int variant;
    public final String label;
    public final String value;

    public ScreenSectionContent2(String label, String value, int variant) {
        this.variant = variant;
        this.label = label;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return ObservingListDetailScreenKt.LabelValueRow(this.label, this.value, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ObservingPlanGeneratorScreenKt.LabelValueRow(this.label, this.value, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SkyAreaSearchFormKt.LabelValueRow(this.label, this.value, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}

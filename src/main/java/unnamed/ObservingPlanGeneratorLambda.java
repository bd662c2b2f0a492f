/*
 * Turns one of six section builders in ObservingPlanGeneratorScreenKt into a Kotlin Function2 over
 * a Composer and an Integer. A callback and a UI state are captured once at construction. Each
 * invoke passes them, plus both of its own arguments, to the builder the variant selects and
 * returns whatever that builder returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservingPlanGeneratorLambda implements Function2 {
    public final int variant;
    public final Function1 callback;
    public final ObservingPlanGeneratorUiState state;

    public ObservingPlanGeneratorLambda(Function1 callback, ObservingPlanGeneratorUiState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 4 pick filters, time window, actions, location and results content in that
        // order; every other value, negative ones included, builds the header.
        switch (this.variant) {
            case 0:
                // The second argument is unboxed before the builder runs, so a null there throws a
                // NullPointerException instead of reaching the builder.
                return ObservingPlanGeneratorScreenKt.filtersSectionContent(this.callback, this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ObservingPlanGeneratorScreenKt.timeWindowSectionContent(this.callback, this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ObservingPlanGeneratorScreenKt.actionsSectionContent(this.callback, this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ObservingPlanGeneratorScreenKt.locationSectionContent(this.callback, this.state, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ObservingPlanGeneratorScreenKt.resultsSectionContent(this.callback, this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ObservingPlanGeneratorScreenKt.generatorHeaderContent(this.callback, this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

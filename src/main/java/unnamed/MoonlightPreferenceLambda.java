/*
 * Wraps one MoonlightPreference and a callback into a no-argument function that passes that
 * preference to the callback when invoked. Both branches do the same thing: they call the callback
 * once with the stored preference and return Unit, so the variant number does not change behavior.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.MoonlightPreference;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MoonlightPreferenceLambda implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final MoonlightPreference preference;

    public MoonlightPreferenceLambda(Function1 function1, MoonlightPreference moonlightPreference, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.preference = moonlightPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Unit unit = Unit.INSTANCE;
                int conditionDayHeight = ObservingPlanGeneratorScreenKt.CONDITION_DAY_HEIGHT;
                Function1 function1 = this.callback;
                MoonlightPreference moonlightPreference = this.preference;
                // The callback's own return value is ignored, and invoke always returns Unit.
                function1.invoke(moonlightPreference);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                int conditionDayHeight2 = ObservingPlanGeneratorScreenKt.CONDITION_DAY_HEIGHT;
                Function1 function12 = this.callback;
                MoonlightPreference moonlightPreference2 = this.preference;
                // Same as variant 0. Any variant value other than 0 lands here.
                function12.invoke(moonlightPreference2);
                return unit2;
        }
    }
}

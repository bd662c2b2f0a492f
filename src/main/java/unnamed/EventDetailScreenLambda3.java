/*
 * Wraps one of two event-detail section composables as a composer-and-flags callback. Variant 0
 * renders eclipseDetailsSection for an EclipseDetailsUiModel, and any other variant renders
 * eventListSection for a List. Both receive the captured flag, changed and defaults values, not
 * the flags passed at call time.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.EclipseDetailsUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventDetailScreenLambda3 implements Function2 {
    public final int variant;
    public final Object content;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public EventDetailScreenLambda3(Object content, boolean flag, int changed, int defaults, int variant) {
        this.variant = variant;
        this.content = content;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int defaults = this.defaults;
        int changed = this.changed;
        boolean flag = this.flag;
        Object content = this.content;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                EventDetailScreenKt.eclipseDetailsSection((EclipseDetailsUiModel) content, flag, composer, changed, defaults);
                return unit;
            default:
                ((Integer) changedArg).getClass();
                // content is cast to a raw List here, so whenever variant is not 0 it must have
                // been captured as a List or the cast throws.
                EventDetailScreenKt.eventListSection((List) content, flag, (Composer) composerArg, changed, defaults);
                return unit;
        }
    }
}

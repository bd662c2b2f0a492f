/*
 * Adapts a staggered-grid item callback to one of two event-detail spacer composables chosen by
 * variant: 0 selects eventDetailCardSpacerItem and any other value eventDetailSpacerItem.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class EventDetailGridItemLambda implements Function3 {
    public final int variant;
    public final float dimension;
    public final MutableState state;

    public EventDetailGridItemLambda(float dimension, MutableState mutableState, int variant) {
        this.variant = variant;
        this.dimension = dimension;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        LazyStaggeredGridItemScope item = (LazyStaggeredGridItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The changed flags are unboxed here and passed on with the captured dimension and state,
        // so a null argument throws before either composable runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return EventDetailScreenKt.eventDetailCardSpacerItem(this.dimension, this.state, item, composer, intValue);
            default:
                return EventDetailScreenKt.eventDetailSpacerItem(this.dimension, this.state, item, composer, intValue);
        }
    }
}

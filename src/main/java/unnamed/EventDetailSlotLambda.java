/*
 * Lets one Function3 type stand for four different EventDetailScreenKt content functions, each
 * drawn for the same event model and long time value. The kind fixed at construction picks which
 * function invoke calls.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class EventDetailSlotLambda implements Function3 {
    public final long time;
    public final int kind;
    public final EventUiModel model;

    /**
     * Arguments are taken in a different order from the field declarations. kind is not
     * range-checked.
     */
    public EventDetailSlotLambda(EventUiModel eventUiModel, long time, int kind) {
        this.kind = kind;
        this.model = eventUiModel;
        this.time = time;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Kinds 0, 1 and 2 map to fixed functions, and any other value, negative ones included,
        // falls to eventDetailColumnContent. The scope must be a ColumnScope, except for kind 2,
        // which needs a LazyStaggeredGridItemScope. changed must be a non-null Integer, and the
        // callee's return value is handed back unchanged.
        switch (this.kind) {
            case 0:
                return EventDetailScreenKt.ModelContentColumn(this.model, this.time, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return EventDetailScreenKt.renderEventDetailsColumn(this.model, this.time, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return EventDetailScreenKt.eventDetailEventRowItem(this.model, this.time, (LazyStaggeredGridItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return EventDetailScreenKt.eventDetailColumnContent(this.model, this.time, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}

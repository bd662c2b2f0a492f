/*
 * Holds a MutableState and lunar eclipse diagram data. When invoked with a ColumnScope, a Composer
 * and an Integer, it forwards all five values to one of three EventDetailScreenKt functions chosen
 * by kind. It returns whatever that function returns.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.LunarEclipseDiagramData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class EventDetailDiagramLambda implements Function3 {

    /**
     * Set by the caller. 0 and 1 pick the first two targets; any other value, negatives included,
     * falls to eventDetailDiagramColumn.
     */
    public final int kind;
    public final MutableState state;
    public final LunarEclipseDiagramData data;

    public EventDetailDiagramLambda(MutableState state, LunarEclipseDiagramData data, int kind) {
        this.kind = kind;
        this.state = state;
        this.data = data;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                // The third argument is unboxed and passed through, not replaced, so a null there
                // throws NullPointerException before the target runs.
                return EventDetailScreenKt.renderLunarEclipseDiagramColumn(this.state, this.data, (ColumnScope) scopeObject, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1:
                return EventDetailScreenKt.invokeLunarEclipseDiagramItem(this.state, this.data, (ColumnScope) scopeObject, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                return EventDetailScreenKt.eventDetailDiagramColumn(this.state, this.data, (ColumnScope) scopeObject, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}

/*
 * Holds the slot lambdas, shape, container colour and change masks for
 * TimePickerDialogLayout_3csKH6Y and replays that call with a Composer when invoked, returning
 * Unit.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TimePickerDialogLambda implements Function2 {
    public final Function2 actions;
    public final Function2 content;
    public final Function2 footer;
    public final Function2 header;
    public final Function3 periodContent;
    public final Shape shape;
    public final Modifier modifier;
    public final long containerColor;
    public final int changed;
    public final int changedDefault;

    /**
     * Field order differs from parameter order: function2 is header, function22 actions,
     * function23 content, function24 footer and function3 periodContent; invoke passes them back
     * in this constructor order.
     */
    public TimePickerDialogLambda(Function2 function2, Function2 function22, Modifier modifier, Function2 function23, Function2 function24, Shape shape, long j, Function3 function3, int i, int i2) {
        this.header = function2;
        this.actions = function22;
        this.modifier = modifier;
        this.content = function23;
        this.footer = function24;
        this.shape = shape;
        this.containerColor = j;
        this.periodContent = function3;
        this.changed = i;
        this.changedDefault = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored mask before updateChangedFlags so the replayed layout call
        // counts as forced.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TimePickerDialogKt.TimePickerDialogLayout_3csKH6Y(this.header, this.actions, this.modifier, this.content, this.footer, this.shape, this.containerColor, this.periodContent, composer, changed, this.changedDefault);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one MODataTable_t6yy7ic call and replays them, in the same order, when
 * invoked with a Composer; returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MODataTableKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MODataTableLambda implements Function2 {
    /**
     * The three long fields are colour values passed positionally; the constructor takes them as
     * j, j2, j3 for header, row and border, and invoke repeats that order.
     */
    public final long headerColor;
    public final List items;
    public final Modifier modifier;
    public final long rowColor;
    public final int changed;
    public final int changedDefault;
    public final long borderColor;

    public MODataTableLambda(List list, Modifier modifier, long j, long j2, long j3, int i, int i2) {
        this.items = list;
        this.modifier = modifier;
        this.headerColor = j;
        this.rowColor = j2;
        this.borderColor = j3;
        this.changed = i;
        this.changedDefault = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored mask before updateChangedFlags so Compose treats the
        // replayed call as forced.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MODataTableKt.MODataTable_t6yy7ic(this.items, this.modifier, this.headerColor, this.rowColor, this.borderColor, composer, changed, this.changedDefault);
        return Unit.INSTANCE;
    }
}

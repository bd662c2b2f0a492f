/*
 * Restart callback that re-invokes one of two double star card composables with the values
 * captured when it was built. Kind 0 selects the map variant and any other kind selects the plain
 * map. Both get the same list, flags, click handlers and modifier, plus the Composer given to
 * invoke. Two changed ints are kept apart because both callees take two flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.DoubleStarCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DoubleStarCardContent2 implements Function2 {
    public final int kind;
    public final List items;
    public final boolean selectable;
    public final boolean checked;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Modifier modifier;
    /**
     * Flag words captured from the first composition; only this one is altered before reuse. For
     * example, 6 becomes 6 | 1 = 7 before updateChangedFlags.
     */
    public final int changedFirst;
    public final int changedSecond;

    public DoubleStarCardContent2(List list, boolean selectable, boolean checked, Function1 onClick, Function1 onLongClick, Modifier modifier, int changedFirst, int changedSecond, int kind) {
        this.kind = kind;
        this.items = list;
        this.selectable = selectable;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The same Unit instance is returned by both branches.
        Unit unit = Unit.INSTANCE;
        boolean selectable = this.selectable;
        Function1 onLongClick = this.onLongClick;
        Function1 onClick = this.onClick;
        List list = this.items;
        // Fields are copied into locals that both branches share; checked and modifier are read
        // from the fields directly.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The first changed value gets bit 0 forced and is updated; the second is forwarded
                // as captured. The Integer passed to invoke is only null-checked.
                DoubleStarCardKt.showDoubleStarMapVariant(list, selectable, this.checked, onClick, onLongClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1), this.changedSecond);
                return unit;
            // Any kind other than 0 lands here, with the same argument handling as the variant
            // branch.
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                DoubleStarCardKt.showDoubleStarMap(list, selectable, this.checked, onClick, onLongClick, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1), this.changedSecond);
                return unit;
        }
    }
}

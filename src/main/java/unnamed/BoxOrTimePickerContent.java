/*
 * Re-invokes one of two composables with a modifier and changed flags that are fixed at
 * construction: type 0 calls BoxKt.Box and any other type calls TimePickerKt.d. The changed value
 * the caller passes in p2 is unboxed and discarded, so each call uses the stored flags, and the
 * result is always Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxOrTimePickerContent implements Function2 {
    public final int type;
    public final Modifier modifier;
    public final int flags;

    public BoxOrTimePickerContent(Modifier modifier, int flags, int type) {
        this.type = type;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Both branches set the lowest bit before updateChangedFlags.
                BoxKt.Box(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // The return value of the call is dropped, and Unit is returned as in the Box
                // branch.
                TimePickerKt.d(this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}

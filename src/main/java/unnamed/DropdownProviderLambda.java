/*
 * Calls one of two functions of the default text context menu dropdown provider with the stored
 * value, packedValue and changed flags plus the Composer given to invoke, then returns Unit.
 * Variant, fixed at construction, decides which function runs.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownProviderLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final int value;
    public final int changed;
    public final long packedValue;

    public DropdownProviderLambda(int i, int i2, int i3, long j) {
        this.variant = i3;
        this.value = i;
        this.packedValue = j;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.changed;
        long j = this.packedValue;
        int i2 = this.value;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 calls d; every other value calls e.
        switch (this.variant) {
            case 0:
                DefaultTextContextMenuDropdownProvider_androidKt.d(i2, j, composer, i);
                return unit;
            default:
                DefaultTextContextMenuDropdownProvider_androidKt.e(i2, j, composer, i);
                return unit;
        }
    }
}

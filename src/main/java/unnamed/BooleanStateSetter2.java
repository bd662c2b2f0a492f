/*
 * Writes a fixed boolean into a shared MutableState, chosen by index: 0, 2 and 4 store false,
 * while 1, 3 and every other index store true.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter2 implements Function0 {
    public final int index;
    public final MutableState state;

    public BooleanStateSetter2(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Only index 1 differs in what it returns, giving Boolean.TRUE; every other branch returns
        // Unit after its write.
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return Boolean.TRUE;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Negative indices and anything above 4 also land here and store true.
            default:
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}

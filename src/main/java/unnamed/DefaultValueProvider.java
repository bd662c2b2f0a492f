/*
 * Supplies a fixed default or a fresh value chosen by the kind passed to the constructor, and
 * keeps no other state. Each invoke recomputes its result, so the time-based kinds give a new
 * reading on every call.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Kind 0 passes false through SnapshotStateKt.mutableStateOf on each call, while kind 2 returns
                // the bare Boolean.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            // Kinds 1, 3 and 4 all return the current wall-clock time in milliseconds, boxed as a
            // Long; two calls can return different values.
            case 1:
                return Long.valueOf(System.currentTimeMillis());
            case 2:
                return Boolean.FALSE;
            case 3:
                return Long.valueOf(System.currentTimeMillis());
            case 4:
                return Long.valueOf(System.currentTimeMillis());
            case 5:
                return unit;
            // Kind 6 yields the Float 2.0 and kind 7 Boolean TRUE; besides kind 2's FALSE, these
            // are the only plain non-Unit constants.
            case 6:
                return Float.valueOf(2.0f);
            case 7:
                return Boolean.TRUE;
            case 8:
                return unit;
            case 9:
                return unit;
            case 10:
                return unit;
            case 11:
                return unit;
            case 12:
                return unit;
            case 13:
                return unit;
            case 14:
                return unit;
            case 15:
                return unit;
            case 16:
                return unit;
            case 17:
                return unit;
            case 18:
                return unit;
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                return unit;
            case 22:
                return unit;
            case 23:
                return unit;
            case 24:
                return unit;
            case 25:
                return unit;
            case 26:
                return unit;
            case 27:
                return unit;
            case 28:
                return unit;
            // Kind 5, kinds 8 to 28 and any kind outside 0 to 28, including negatives, all return
            // Unit, so an unknown kind never throws.
            default:
                return unit;
        }
    }
}

package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Both branches make the same call, so the id has no effect on the result. Each invoke calls
 * SnapshotStateKt.mutableStateOf again.
 */
public final class SnapshotStateFactory implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ boolean $initialValue;

    public SnapshotStateFactory(final boolean b, final int n) {
        $r8$classId = n;
        $initialValue = b;
    }

    @Override
    public final /* synthetic */ Object invoke() {
        switch ($r8$classId) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.valueOf($initialValue), SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.valueOf($initialValue), SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}

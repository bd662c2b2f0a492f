/*
 * Runs two one-argument callbacks in order on the same value, first and then second, and returns
 * Unit. Both branches of the id switch do the same thing, so the id does not change behaviour. If
 * first throws, second is not run.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedConsumer implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 $first;
    public final /* synthetic */ Function1 $second;

    public ChainedConsumer(final Function1 first, final Function1 second, final int n) {
        $r8$classId = n;
        $first = first;
        $second = second;
    }

    @Override
    public final /* synthetic */ Object invoke(final Object o) {
        switch ($r8$classId) {
            case 0: {
                // Static read; only touches SnapshotKt's class state.
                $first.invoke(o);
                $second.invoke(o);
                return Unit.INSTANCE;
            }
            default: {
                $first.invoke(o);
                $second.invoke(o);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Adapts a single int sink to IntConsumer. On each accept the stored object is cast according to
 * the id: id 0 treats it as a SegmentHeader and calls a on its u member, and any other id treats
 * it as an IntList and calls a.
 */
package unnamed;

import java.util.function.IntConsumer;

import org.apache.commons.compress.harmony.pack200.IntList;
import org.apache.commons.compress.harmony.pack200.SegmentHeader;

public final class IntConsumerAdapter implements IntConsumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * The object is not checked here, so a mismatch with the id only surfaces as a
     * ClassCastException on the first accept.
     */
    public IntConsumerAdapter(final Object f$0, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.f$0 = f$0;
    }

    @Override
    public final void accept(final int n) {
        switch ($r8$classId) {
            case 0: {
                ((SegmentHeader) this.f$0).u.a(n);
                break;
            }
            default: {
                ((IntList) this.f$0).a(n);
                break;
            }
        }
    }
}

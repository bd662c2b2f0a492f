/*
 * Captures the arguments for one segment and calls MOSegmentedControlKt.showSegmentContent with
 * them again when invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOSegment;
import com.sollazo.designsystem.component.MOSegmentedControlKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SegmentedControlContent implements Function2 {

    /**
     * The segment, selection state, width and callback are forwarded exactly as captured on every
     * invocation; only the flags are altered.
     */
    public final MOSegment segment;
    public final boolean selected;
    public final float width;
    public final Function0 onSelect;
    /**
     * With changedFlags 2, the value handed to updateChangedFlags is 3.
     */
    public final int changedFlags;

    public SegmentedControlContent(MOSegment segment, boolean selected, float width, Function0 onSelect, int changedFlags) {
        this.segment = segment;
        this.selected = selected;
        this.width = width;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is only null-checked. The captured changedFlags are forwarded with the force
        // bit set, through updateChangedFlags, in its place.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        MOSegmentedControlKt.showSegmentContent(segment, selected, width, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

        return Unit.INSTANCE;
    }
}

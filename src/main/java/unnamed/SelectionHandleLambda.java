/*
 * Re-runs the Compose foundation SelectionHandle with the offset provider, handle side, text
 * direction, crossed flag, minimum touch target size, line height and modifier saved at
 * construction. It works as a Function2 over a Composer and an int, and has no branch switch.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleLambda implements Function2 {
    public final OffsetProvider offsetProvider;
    public final boolean isStartHandle;
    public final ResolvedTextDirection direction;
    public final boolean handlesCrossed;
    /**
     * Kept as a packed long and passed on to SelectionHandle_wLIcFTc unchanged.
     */
    public final long minTouchTargetSize;
    public final float lineHeight;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SelectionHandleLambda(OffsetProvider offsetProvider, boolean isStartHandle, ResolvedTextDirection direction, boolean handlesCrossed, long minTouchTargetSize, float lineHeight, Modifier modifier, int changed, int defaults) {
        this.offsetProvider = offsetProvider;
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
        this.minTouchTargetSize = minTouchTargetSize;
        this.lineHeight = lineHeight;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        // obj must be a Composer, or the cast throws ClassCastException. changed gets bit 0 set
        // before updateChangedFlags, while defaults is passed unchanged.
        AndroidSelectionHandles_androidKt.SelectionHandle_wLIcFTc(this.offsetProvider, this.isStartHandle, this.direction, this.handlesCrossed, this.minTouchTargetSize, this.lineHeight, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Fills a DraggableAnchorsConfig with up to three SheetValue anchors derived from containerHeight
 * and two offsets. Two fields of the SheetState decide whether the PartiallyExpanded and Hidden
 * anchors are added.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.internal.DraggableAnchorsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetAnchorsConfigurator implements Function1 {
    public final SheetState sheetState;
    public final float containerHeight;
    public final float partialOffset;
    public final float expandedOffset;

    public SheetAnchorsConfigurator(SheetState sheetState, float containerHeight, float partialOffset, float expandedOffset) {
        this.sheetState = sheetState;
        this.containerHeight = containerHeight;
        this.partialOffset = partialOffset;
        this.expandedOffset = expandedOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        DraggableAnchorsConfig config = (DraggableAnchorsConfig) obj;
        boolean skipPartiallyExpanded = sheetState.a;
        float height = containerHeight;
        float partial = partialOffset;
        if (!skipPartiallyExpanded) {
            config.at(SheetValue.PartiallyExpanded, height - partial);
        }
        float expanded = expandedOffset;
        // Expanded is added only when its offset differs from partialOffset, and it is clamped at
        // 0: height 1000 with expandedOffset 1200 lands at 0, while an expandedOffset equal to a
        // partialOffset of 400 adds no Expanded anchor.
        if (expanded != partial) {
            config.at(SheetValue.Expanded, Math.max(height - expanded, 0.0f));
        }
        if (!sheetState.c) {
            config.at(SheetValue.Hidden, height);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds every argument of a ContextualFlowRow or ContextualFlowColumn call so that the composable
 * can be called again with a new Composer. Each of the two constructors fixes kind, and the
 * compiler picks the overload from the order of the arrangement and alignment parameter types. The
 * alignment and the overflow are stored under shared supertypes and are cast back to the row or
 * column subtype in invoke. The changedArg passed to invoke is ignored; the flags come from the
 * captured changed value.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContextualFlowLayoutContent implements Function2 {
    // 0 = ContextualFlowRow, 1 = ContextualFlowColumn
    public final int kind;
    /**
     * Used by both kinds. The row passes it before the vertical arrangement and the column passes
     * it after, as each target's signature requires.
     */
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final int maxLines;
    /**
     * Holds an Alignment.Vertical for rows (kind 0) and an Alignment.Horizontal for columns (kind
     * 1). The wrong type fails the cast in invoke.
     */
    public final Object itemAlignment;
    /**
     * Limit on items per line along the main axis: maxItemsInEachRow for rows,
     * maxItemsInEachColumn for columns.
     */
    public final int maxItemsInMainAxis;
    public final int itemCount;
    /**
     * Holds a ContextualFlowRowOverflow or a ContextualFlowColumnOverflow, matching kind.
     */
    public final FlowLayoutOverflow overflow;
    public final Function4 content;
    /**
     * Changed flags captured from the original call. They get bit 0 set and go through
     * updateChangedFlags on each invoke.
     */
    public final int changed;
    /**
     * Default-argument mask, passed through unchanged.
     */
    public final int defaults;
    public final Modifier modifier;

    public ContextualFlowLayoutContent(int itemCount, Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, ContextualFlowRowOverflow overflow, Function4 content, int changed, int defaults) {
        this.kind = 0;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.itemAlignment = itemVerticalAlignment;
        this.maxItemsInMainAxis = maxItemsInEachRow;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The parameters put the vertical arrangement before the horizontal one, but each is assigned
     * to its matching field. Fields therefore hold the same meaning for both kinds, whatever the
     * call order.
     */
    public ContextualFlowLayoutContent(int itemCount, Modifier modifier, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Alignment.Horizontal itemHorizontalAlignment, int maxItemsInEachColumn, int maxLines, ContextualFlowColumnOverflow overflow, Function4 content, int changed, int defaults) {
        this.kind = 1;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.itemAlignment = itemHorizontalAlignment;
        this.maxItemsInMainAxis = maxItemsInEachColumn;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        FlowLayoutOverflow flowLayoutOverflow = this.overflow;
        Object alignment = this.itemAlignment;
        // Only the constructors set kind, to 0 or 1, so default is the column case.
        switch (kind) {
            case 0:
                Alignment.Vertical vertical = (Alignment.Vertical) alignment;
                ContextualFlowRowOverflow contextualFlowRowOverflow = (ContextualFlowRowOverflow) flowLayoutOverflow;
                Composer rowComposer = (Composer) composerArg;
                // ORing with 1 sets bit 0 of the captured flags; for example, changed 6 becomes 7
                // before updateChangedFlags.
                int rowFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContextualFlowLayoutKt.ContextualFlowRow(this.itemCount, this.modifier, this.horizontalArrangement, this.verticalArrangement, vertical, this.maxItemsInMainAxis, this.maxLines, contextualFlowRowOverflow, this.content, rowComposer, rowFlags, this.defaults);
                return unit;
            default:
                Alignment.Horizontal horizontal = (Alignment.Horizontal) alignment;
                ContextualFlowColumnOverflow contextualFlowColumnOverflow = (ContextualFlowColumnOverflow) flowLayoutOverflow;
                Composer columnComposer = (Composer) composerArg;
                int columnFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Arguments follow the column signature, vertical arrangement first, which mirrors
                // the second constructor.
                ContextualFlowLayoutKt.ContextualFlowColumn(this.itemCount, this.modifier, this.verticalArrangement, this.horizontalArrangement, horizontal, this.maxItemsInMainAxis, this.maxLines, contextualFlowColumnOverflow, this.content, columnComposer, columnFlags, this.defaults);
                return unit;
        }
    }
}

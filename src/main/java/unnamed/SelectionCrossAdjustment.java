/*
 * Implements SelectionAdjustment by building a Selection from anchors obtained through
 * selectionLayout.k() and j(). Its crossed flag is true only when selectionLayout.e() equals
 * CrossStatus.CROSSED. Mode 0 returns that Selection directly. Any other mode passes it, together
 * with the layout, to SelectionAdjustmentKt.d and returns that result.
 */
package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class SelectionCrossAdjustment implements SelectionAdjustment {

    public final int mode;

    public SelectionCrossAdjustment(int mode) {
        this.mode = mode;
    }

    @Override
    public final Selection adjust(SelectionLayout selectionLayout) {
        switch (this.mode) {
            case 0:
                return new Selection(selectionLayout.k().a(selectionLayout.k().c), selectionLayout.j().a(selectionLayout.j().d), selectionLayout.e() == CrossStatus.CROSSED);
            default:
                // Builds the same Selection as mode 0 before handing it to
                // SelectionAdjustmentKt.d, so both modes start from identical anchors.
                return SelectionAdjustmentKt.d(new Selection(selectionLayout.k().a(selectionLayout.k().c), selectionLayout.j().a(selectionLayout.j().d), selectionLayout.e() == CrossStatus.CROSSED), selectionLayout);
        }
    }
}

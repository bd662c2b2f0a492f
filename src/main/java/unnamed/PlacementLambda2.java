/*
 * Places up to three children in a row inside a layout's placement scope. The second child always
 * goes at x secondX, y 0. The first, if not null, sits at x 0, and the third, if not null, sits
 * right after the second; each is centered vertically within height. Placement is relative, so the
 * row mirrors in right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda2 implements Function1 {
    public final Placeable first;
    /**
     * Passed as the size argument to vertical center alignment. For example, a size of 24 with a
     * height of 48 puts the first child at y 12.
     */
    public final int firstAlignmentOffset;
    public final int height;
    public final Placeable second;
    public final int secondX;
    public final Placeable third;
    /**
     * Used like firstAlignmentOffset, as the size that centers the third child within height.
     */
    public final int thirdAlignment;

    public PlacementLambda2(Placeable first, int centerAlignment, int contentHeight, Placeable second, int startContentWidth, Placeable third, int endAlignment) {
        this.first = first;
        this.firstAlignmentOffset = centerAlignment;
        this.height = contentHeight;
        this.second = second;
        this.secondX = startContentWidth;
        this.third = third;
        this.thirdAlignment = endAlignment;
    }

    @Override
    public final Object invoke(Object p1) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
        if (this.first != null) {
            placementScope.placeRelative(this.first, 0, Alignment.Companion.getCenterVertically().align(this.firstAlignmentOffset, this.height), 0.0f);
        }
        placementScope.placeRelative(this.second, this.secondX, 0, 0.0f);
        if (this.third != null) {
            // The third child starts where the second ends, at secondX plus second's width.
            placementScope.placeRelative(this.third, this.secondX + this.second.getWidth(), Alignment.Companion.getCenterVertically().align(this.thirdAlignment, this.height), 0.0f);
        }
        return Unit.INSTANCE;
    }
}

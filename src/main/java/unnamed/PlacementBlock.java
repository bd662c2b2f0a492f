/*
 * Places three Placeables in one of two arrangements. When isVertical is true, the third goes at
 * the inset corner and the first two are stacked at contentX. The leftover height is split above
 * and below the first one, and a 16dp overlap is added once maxHeight reaches thresholdHeight.
 * Otherwise the third goes at (inset, topOffset), and the first two are centred horizontally in
 * containerWidth, the first directly below it and the second directly below the first.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {

    public final boolean isVertical;
    public final int topContentPadding;
    public final Placeable firstPlaceable;
    public final int minVerticalPadding;
    public final Placeable secondPlaceable;
    public final int verticalSpacing;
    public final int maxHeight;
    public final int thresholdHeight;
    public final MeasureScope measureScope;
    public final Placeable thirdPlaceable;
    public final int inset;
    public final int contentX;
    public final int topOffset;
    public final int containerWidth;

    public PlacementBlock(boolean isVertical, int topContentPadding, Placeable firstPlaceable, int minVerticalPadding, Placeable secondPlaceable, int verticalSpacing, int maxHeight, int thresholdHeight, MeasureScope measureScope, Placeable thirdPlaceable, int inset, int contentX, int topOffset, int containerWidth) {
        this.isVertical = isVertical;
        this.topContentPadding = topContentPadding;
        this.firstPlaceable = firstPlaceable;
        this.minVerticalPadding = minVerticalPadding;
        this.secondPlaceable = secondPlaceable;
        this.verticalSpacing = verticalSpacing;
        this.maxHeight = maxHeight;
        this.thresholdHeight = thresholdHeight;
        this.measureScope = measureScope;
        this.thirdPlaceable = thirdPlaceable;
        this.inset = inset;
        this.contentX = contentX;
        this.topOffset = topOffset;
        this.containerWidth = containerWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        boolean isVertical = this.isVertical;
        Placeable placeable = this.firstPlaceable;
        Placeable placeable2 = this.secondPlaceable;
        Placeable placeable3 = this.thirdPlaceable;
        int inset = this.inset;

        if (isVertical) {
            // Sums both heights, the top padding, the gap between the items and the trailing
            // spacing; remainingSpace is whatever maxHeight leaves over. Example: heights 100 and
            // 50, padding 20, gap 10 and spacing 20 sum to 200, so a maxHeight of 300 leaves 100.
            int availableContentHeight = placeable.getHeight() + this.topContentPadding + this.minVerticalPadding + placeable2.getHeight() + this.verticalSpacing;
            int remainingSpace = this.maxHeight - availableContentHeight;
            // Pull the second placeable up by 16dp when there is enough height
            int gapAdjustspacing;
            if (this.maxHeight >= this.thresholdHeight) {
                Dp.Companion companion = Dp.Companion;
                // 16dp rounded to pixels for the current density, for example 32 px at density 2.
                gapAdjustspacing = ComposeJvmBridge.roundToPx(this.measureScope, 16.0F);
            } else {
                gapAdjustspacing = 0;
            }

            // Uses place rather than placeRelative, so this placeable keeps its x position in
            // right-to-left layouts while the other two are mirrored.
            placementScope.place(placeable3, inset, inset, 0.0f);

            // Half of the leftover goes above the first item: with top padding 20 and
            // remainingSpace 100, it lands at y 70. Integer division drops an odd pixel, and a
            // negative remainder moves the item upward.
            int firstTop = this.topContentPadding + (remainingSpace / 2);

            placementScope.placeRelative(placeable, this.contentX, firstTop, 0.0F);

            // Continuing the example with a 32 px gap adjustment, the second item lands at 70 +
            // 100 + 10 - 32 + 50 = 198.
            placementScope.placeRelative(
                placeable2,
                this.contentX,
                firstTop + placeable.getHeight() + this.minVerticalPadding - gapAdjustspacing + (remainingSpace / 2),
                0.0F
            );
        } else {
            int topOffset = this.topOffset;

            placementScope.place(placeable3, inset, topOffset, 0.0f);

            int firstTop = topOffset + placeable3.getHeight();

            // Centred by integer division: a width of 151 in 400 gives x 124, so an odd leftover
            // width leans one pixel left.
            placementScope.placeRelative(
                placeable,
                ((this.containerWidth - placeable.getWidth()) / 2),
                firstTop,
                0.0F
            );

            placementScope.placeRelative(
                placeable2,
                ((this.containerWidth - placeable2.getWidth()) / 2),
                firstTop + placeable.getHeight(),
                0.0F
            );
        }

        return Unit.INSTANCE;
    }
}

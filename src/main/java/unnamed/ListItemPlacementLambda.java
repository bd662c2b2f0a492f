/*
 * Lays out a list item row in a placement scope: an optional start element at the leading side, up
 * to three optional text elements stacked in the middle, and an optional end element against the
 * trailing edge. All sizes and offsets are fixed at construction, and invoke only computes
 * positions and places. When centered is true, every element uses verticalPosition as its y;
 * otherwise each is centered vertically within itemHeight. Null placeables are skipped and take no
 * space.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemPlacementLambda implements Function1 {
    public final Placeable startPlaceable;
    public final int startTop;
    public final boolean centered;
    public final int verticalPosition;
    public final Placeable firstPlaceable;
    public final Placeable secondPlaceable;
    public final Placeable thirdPlaceable;
    /**
     * itemHeight is the space each element is centered in when centered is false; it plays no part
     * when centered is true.
     */
    public final int itemHeight;
    public final Placeable endPlaceable;
    public final int totalWidth;
    public final int endPadding;

    public ListItemPlacementLambda(Placeable startPlaceable, int startTop, boolean centered, int verticalPosition, Placeable firstPlaceable, Placeable secondPlaceable, Placeable thirdPlaceable, int itemHeight, Placeable endPlaceable, int totalWidth, int endPadding) {
        this.startPlaceable = startPlaceable;
        this.startTop = startTop;
        this.centered = centered;
        this.verticalPosition = verticalPosition;
        this.firstPlaceable = firstPlaceable;
        this.secondPlaceable = secondPlaceable;
        this.thirdPlaceable = thirdPlaceable;
        this.itemHeight = itemHeight;
        this.endPlaceable = endPlaceable;
        this.totalWidth = totalWidth;
        this.endPadding = endPadding;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scopeArg;
        Placeable start = this.startPlaceable;
        // The value named startTop is used only as an x coordinate.
        int startX = this.startTop;
        boolean centered = this.centered;
        int verticalPosition = this.verticalPosition;
        int itemHeight = this.itemHeight;
        // startY stays verticalPosition when centered is true. Only when centered is false is it
        // taken from Alignment.Companion.getCenterVertically().align over start's height and itemHeight.
        if (start != null) {
            int startY = verticalPosition;
            if (!centered) {
                Alignment.Companion.getClass();
                // CenterVertically halves the free space. A start height of 24 in an itemHeight of
                // 56 gives (56 - 24) / 2 = 16.
                startY = Alignment.Companion.getCenterVertically().align(start.getHeight(), itemHeight);
            }
            // placeRelative mirrors x in a right-to-left layout, so startX, textX and endX count
            // from the start edge.
            placementScope.placeRelative(start, startX, startY, 0.0f);
        }
        // The texts begin at startTop plus start's width, or at startTop alone when start is null.
        int textX = (start != null ? start.getWidth() : 0) + startX;
        Placeable first = this.firstPlaceable;
        Placeable second = this.secondPlaceable;
        Placeable third = this.thirdPlaceable;
        int textY = verticalPosition;
        if (!centered) {
            // The stack is centered as one block. Heights 20 and 16 with a null third sum to 36,
            // which in an itemHeight of 72 gives textY 18, so second lands at 18 and first at 38.
            int textHeight = (second != null ? second.getHeight() : 0) + (first != null ? first.getHeight() : 0) + (third != null ? third.getHeight() : 0);
            Alignment.Companion.getClass();
            textY = Alignment.Companion.getCenterVertically().align(textHeight, itemHeight);
        }
        // The texts are stacked: second, then first, then third.
        if (second != null) {
            placementScope.placeRelative(second, textX, textY, 0.0f);
        }
        // Moving textY down by second's height puts first directly under second. Dropping a text leaves
        // no gap.
        if (second != null) {
            textY += second.getHeight();
        }
        if (first != null) {
            placementScope.placeRelative(first, textX, textY, 0.0f);
        }
        if (first != null) {
            textY += first.getHeight();
        }
        if (third != null) {
            placementScope.placeRelative(third, textX, textY, 0.0f);
        }
        Placeable end = this.endPlaceable;
        if (end != null) {
            // Worked example: totalWidth 400, endPadding 16 and end's width 24 give endX = 400 - 16 - 24
            // = 360.
            int endX = (this.totalWidth - this.endPadding) - end.getWidth();
            // The end element gets its own y, separate from the text stack, so its height does not
            // affect where the texts sit.
            int endY = verticalPosition;
            if (!centered) {
                Alignment.Companion.getClass();
                endY = Alignment.Companion.getCenterVertically().align(end.getHeight(), itemHeight);
            }
            placementScope.placeRelative(end, endX, endY, 0.0f);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Acts as a Compose placement block that places four measured Placeables at offsets computed
 * before this block is built. invoke receives the Placeable.PlacementScope, and each branch places
 * first, second, third and fourth, in that order, with placeRelative at z-index 0. The offsets are
 * fixed at construction, so the measuring code must compute all eight before creating the block.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablesPlacementBlock implements Function1 {
    public final int variant;
    /**
     * Each Placeable is paired with its x and y in pixels from the parent's origin, on the start
     * side.
     */
    public final Placeable first;
    public final int firstX;
    public final int firstY;
    public final Placeable second;
    public final int secondX;
    public final int secondY;
    public final Placeable third;
    public final int thirdX;
    public final int thirdY;
    public final Placeable fourth;
    public final int fourthX;
    public final int fourthY;

    public PlaceablesPlacementBlock(Placeable first, int firstX, int firstY, Placeable second, int secondX, int secondY, Placeable third, int thirdX, int thirdY, Placeable fourth, int fourthX, int fourthY, int variant) {
        this.variant = variant;
        this.first = first;
        this.firstX = firstX;
        this.firstY = firstY;
        this.second = second;
        this.secondX = secondX;
        this.secondY = secondY;
        this.third = third;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
        this.fourth = fourth;
        this.fourthX = fourthX;
        this.fourthY = fourthY;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int fourthY = this.fourthY;
        int fourthX = this.fourthX;
        Placeable fourth = this.fourth;
        int thirdY = this.thirdY;
        int thirdX = this.thirdX;
        Placeable third = this.third;
        int secondY = this.secondY;
        int secondX = this.secondX;
        Placeable second = this.second;
        int firstY = this.firstY;
        int firstX = this.firstX;
        Placeable first = this.first;
        // The argument must be a PlacementScope, so this may only run as a layout's placement
        // step.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (variant) {
            case 0:
                // placeRelative mirrors x in right-to-left layouts. With equal z-index, later
                // placements draw over earlier ones, so fourth sits on top wherever the children
                // overlap.
                placementScope.placeRelative(first, firstX, firstY, 0.0f);
                placementScope.placeRelative(second, secondX, secondY, 0.0f);
                placementScope.placeRelative(third, thirdX, thirdY, 0.0f);
                placementScope.placeRelative(fourth, fourthX, fourthY, 0.0f);
                return unit;
            default:
                placementScope.placeRelative(first, firstX, firstY, 0.0f);
                placementScope.placeRelative(second, secondX, secondY, 0.0f);
                placementScope.placeRelative(third, thirdX, thirdY, 0.0f);
                placementScope.placeRelative(fourth, fourthX, fourthY, 0.0f);
                return unit;
        }
    }
}

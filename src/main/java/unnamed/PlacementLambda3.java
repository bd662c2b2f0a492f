/*
 * Places three Placeables in a PlacementScope, always through placeRelative with zIndex 0. Types 0
 * and 2 centre the first Placeable, if present, inside a box whose width and height come from
 * thirdX and thirdY. They put the second Placeable at firstX/firstY and the third at
 * secondX/secondY. Type 1 and any other value place each Placeable at its own coordinate pair.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda3 implements Function1 {
    /**
     * 0 and 2 select the centring scheme; every other value selects the direct one.
     */
    public final int type;
    public final Placeable first;
    public final int firstX;
    public final int firstY;
    public final Placeable second;
    public final int secondX;
    public final int secondY;
    public final Placeable third;
    public final int thirdX;
    public final int thirdY;

    public PlacementLambda3(Placeable first, int firstX, int firstY, Placeable second, int secondX, int secondY, Placeable third, int thirdX, int thirdY, int type) {
        this.type = type;
        this.first = first;
        this.firstX = firstX;
        this.firstY = firstY;
        this.second = second;
        this.secondX = secondX;
        this.secondY = secondY;
        this.third = third;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    /**
     * Fills the same fields with a different parameter order: both Placeables come before the
     * first coordinate pair, and third sits before secondX/secondY. Callers must match this order,
     * because the types cannot catch a swap of ints.
     */
    public PlacementLambda3(Placeable first, Placeable second, int firstX, int firstY, Placeable third, int secondX, int secondY, int thirdX, int thirdY, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.firstX = firstX;
        this.firstY = firstY;
        this.third = third;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable thirdPlaceable = this.third;
        Placeable secondPlaceable = this.second;
        Placeable firstPlaceable = this.first;
        Unit unit = Unit.INSTANCE;
        int kind = this.type;
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        switch (kind) {
            case 0:
                int barWidth = this.thirdX;
                int barHeight = this.thirdY;
                // first may be null in this scheme and is then skipped; (box width - child width)
                // / 2 centres it, so an 80-wide box with a 24-wide child gives x 28. Integer
                // division drops a half pixel for odd gaps, and a child larger than the box gets a
                // negative offset.
                if (firstPlaceable != null) {
                    layout.placeRelative(firstPlaceable, (barWidth - firstPlaceable.getWidth()) / 2, (barHeight - firstPlaceable.getHeight()) / 2, 0.0f);
                }
                // firstX/firstY position the second Placeable and secondX/secondY the third,
                // because thirdX/thirdY already serve as the box size.
                layout.placeRelative(secondPlaceable, this.firstX, this.firstY, 0.0f);
                layout.placeRelative(thirdPlaceable, this.secondX, this.secondY, 0.0f);
                return unit;
            case 1:
                // Unlike types 0 and 2, there is no null check here; placeRelative mirrors x in
                // right-to-left layouts.
                layout.placeRelative(firstPlaceable, this.firstX, this.firstY, 0.0f);
                layout.placeRelative(secondPlaceable, this.secondX, this.secondY, 0.0f);
                layout.placeRelative(thirdPlaceable, this.thirdX, this.thirdY, 0.0f);
                return unit;
            case 2:
                int railWidth = this.thirdX;
                int railHeight = this.thirdY;
                if (firstPlaceable != null) {
                    layout.placeRelative(firstPlaceable, (railWidth - firstPlaceable.getWidth()) / 2, (railHeight - firstPlaceable.getHeight()) / 2, 0.0f);
                }
                layout.placeRelative(secondPlaceable, this.firstX, this.firstY, 0.0f);
                layout.placeRelative(thirdPlaceable, this.secondX, this.secondY, 0.0f);
                return unit;
            default:
                layout.placeRelative(firstPlaceable, this.firstX, this.firstY, 0.0f);
                layout.placeRelative(secondPlaceable, this.secondX, this.secondY, 0.0f);
                layout.placeRelative(thirdPlaceable, this.thirdX, this.thirdY, 0.0f);
                return unit;
        }
    }
}

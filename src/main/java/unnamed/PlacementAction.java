/*
 * Places one Placeable inside the PlacementScope it is invoked with. classId 0, and any value
 * other than 1, puts it at the stored offset. classId 1 treats the two ints as a container width
 * and height and centres it.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class PlacementAction implements Function1 {
    public final int classId;
    public final int horizontal;
    public final int vertical;
    public final Placeable placeable;

    public PlacementAction(Placeable placeable, int horizontal, int vertical, int classId) {
        this.classId = classId;
        this.placeable = placeable;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /**
     * Fixes classId 1, so the two ints given here are the size to centre within.
     */
    public PlacementAction(int horizontal, int vertical, Placeable placeable) {
        this.classId = 1;
        this.horizontal = horizontal;
        this.placeable = placeable;
        this.vertical = vertical;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        int variant = this.classId;
        Unit unit = Unit.INSTANCE;
        int vertical = this.vertical;
        Placeable placeable = this.placeable;
        int horizontal = this.horizontal;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        switch (variant) {
            // A zIndex of 0.0 keeps the default drawing order among siblings.
            case 0:
                placementScope.place(placeable, horizontal, vertical, 0.0f);
                return unit;
            // For example, a horizontal of 100 and a width of 41 give (100 - 41) / 2 = 29.5, which
            // rounds to 30. A placeable larger than the container gets a negative offset.
            case 1:
                // Center the placeable within the given width and height
                placementScope.place(placeable, MathKt.roundToInt((horizontal - placeable.getWidth()) / 2.0f), MathKt.roundToInt((vertical - placeable.getHeight()) / 2.0f), 0.0f);
                return unit;
            default:
                placementScope.place(placeable, horizontal, vertical, 0.0f);
                return unit;
        }
    }
}

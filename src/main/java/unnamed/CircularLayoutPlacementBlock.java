/*
 * Places an optional background, a ring of items and an optional center element within a placement
 * scope, in that order. Each item gets a base point from the packed constraints and its own size,
 * then is moved radius units along an angle that grows by angleStep per item.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class CircularLayoutPlacementBlock implements Function1 {
    public final Placeable background;
    public final ArrayList items;
    public final Placeable center;
    public final long constraints;
    public final float radius;
    public final float angleStep;

    public CircularLayoutPlacementBlock(Placeable background, ArrayList items, Placeable center, long constraints, float radius, float angleStep) {
        this.background = background;
        this.items = items;
        this.center = center;
        this.constraints = constraints;
        this.radius = radius;
        this.angleStep = angleStep;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) p1;
        Placeable placeable = this.background;
        // A null background is skipped; otherwise it goes at (0, 0) with zIndex 0.
        if (placeable != null) {
            layout.place(placeable, 0, 0, 0.0f);
        }
        ArrayList items = this.items;
        int size = items.size();
        long constraints = this.constraints;
        int i = 0;
        // items are spread on a circle, starting at the top
        while (i < size) {
            Object item = items.get(i);
            // Incremented before use, so i - 1 below is this item's index.
            i++;
            Placeable distributiveItem = (Placeable) item;
            int halfWidth = Constraints.i(constraints) / 2;
            int x = halfWidth - (distributiveItem.getWidth() / 2);
            int y = (Constraints.h(constraints) / 2) - (distributiveItem.getHeight() / 2);
            // Example with radius 100: index 0 gives angle -pi/2, cos 0 and sin -1, so the item
            // lands 100 px above its base point, since y grows downward; with angleStep pi/2,
            // index 1 gives angle 0 and lands 100 px to the right.
            double angle = (this.angleStep * (i - 1)) - 1.5707963267948966d;
            double itemX = (Math.cos(angle) * this.radius) + x;
            layout.place(distributiveItem, MathKt.roundToInt(itemX), MathKt.roundToInt((Math.sin(angle) * this.radius) + y), 0.0f);
        }
        Placeable centerPlaceable = this.center;
        if (centerPlaceable != null) {
            Placeable.PlacementScope.u(layout, centerPlaceable, (Constraints.k(constraints) - centerPlaceable.getWidth()) / 2, (Constraints.j(constraints) - centerPlaceable.getHeight()) / 2);
        }
        return Unit.INSTANCE;
    }
}

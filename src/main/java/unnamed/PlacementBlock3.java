/*
 * Placement callback that lays the first two placeables of the list end to end, the first at the
 * origin and the second starting where the first ends, then overlays the separate placeable across
 * the boundary between them. Branch 0 lines them up along x, and any other branch value lines them
 * up along y. The list must hold at least two entries, or get throws IndexOutOfBoundsException;
 * later entries are never placed.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock3 implements Function1 {
    public final int branch;
    public final ArrayList placeables;
    public final Placeable placeable;

    public PlacementBlock3(ArrayList placeables, Placeable placeable, int branch) {
        this.branch = branch;
        this.placeables = placeables;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object arg) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        Placeable placeable = this.placeable;
        ArrayList placeables = this.placeables;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
        switch (branch) {
            case 0:
                // Side by side, the extra placeable centred on the seam
                placementScope.place((Placeable) placeables.get(0), 0, 0, 0.0f);
                placementScope.placeRelative((Placeable) placeables.get(1), ((Placeable) placeables.get(0)).getWidth(), 0, 0.0F);
                // Example: a first width of 100 and an extra width of 40 give x = 100 - 20 = 80,
                // so the extra spans 80 to 120. An odd width of 41 also starts at 80, since
                // integer division rounds down.
                placementScope.placeRelative(placeable, ((Placeable) placeables.get(0)).getWidth() - placeable.getWidth() / 2, 0, 0.0F);
                return unit;
            default:
                // Stacked, the extra placeable centred on the seam
                placementScope.place((Placeable) placeables.get(0), 0, 0, 0.0f);
                placementScope.placeRelative((Placeable) placeables.get(1), 0, ((Placeable) placeables.get(0)).getHeight(), 0.0F);
                placementScope.placeRelative(placeable, 0, ((Placeable) placeables.get(0)).getHeight() - placeable.getHeight() / 2, 0.0F);
                return unit;
        }
    }
}

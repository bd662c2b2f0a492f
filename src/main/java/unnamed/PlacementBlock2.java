/*
 * Places up to three measured children during a layout's placement pass. The first child is
 * required and sits at x 0. The second and third are optional and skipped when null. Each uses
 * placeRelative with zIndex 0, so x positions are mirrored in right-to-left layouts, and at equal
 * zIndex later placements draw above earlier ones.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock2 implements Function1 {
    public final Placeable firstPlaceable;
    public final int firstY;
    public final Placeable secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final Placeable thirdPlaceable;
    public final int thirdX;
    public final int thirdY;

    public PlacementBlock2(Placeable firstPlaceable, int firstY, Placeable secondPlaceable, int secondX, int secondY, Placeable thirdPlaceable, int thirdX, int thirdY) {
        this.firstPlaceable = firstPlaceable;
        this.firstY = firstY;
        this.secondPlaceable = secondPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        placementScope.placeRelative(this.firstPlaceable, 0, this.firstY, 0.0f);
        Placeable placeable = this.secondPlaceable;
        // When a child is null, its coordinates are never read, so any values may be stored for
        // them.
        if (placeable != null) {
            placementScope.placeRelative(placeable, this.secondX, this.secondY, 0.0f);
        }
        Placeable placeable2 = this.thirdPlaceable;
        if (placeable2 != null) {
            placementScope.placeRelative(placeable2, this.thirdX, this.thirdY, 0.0f);
        }
        return Unit.INSTANCE;
    }
}

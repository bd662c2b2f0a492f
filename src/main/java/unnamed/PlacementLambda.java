/*
 * Placement callbacks that hold one measured Placeable. Given a PlacementScope, each passes the
 * Placeable with both offsets 0 to a PlacementScope helper chosen by variant.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final int variant;
    public final Placeable placeable;

    public PlacementLambda(Placeable placeable, int variant) {
        this.variant = variant;
        this.placeable = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (variant) {
            case 0:
                // Variant 0 uses PlacementScope.x, and every other value uses PlacementScope.u
                // below.
                Placeable.PlacementScope.x(placementScope, placeable, 0, 0);
                return unit;
            default:
                float tooltipConstant = TooltipKt.a;
                Placeable.PlacementScope.u(placementScope, placeable, 0, 0);
                return unit;
        }
    }
}

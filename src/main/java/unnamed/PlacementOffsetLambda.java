/*
 * Layout placement callback that passes its captured Placeable to Placeable.PlacementScope.u with
 * a negated offset. Case 0 gives the offset as the second int and any other index gives it as the
 * first, with 0 in the other slot.
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementOffsetLambda implements Function1 {
    public final int caseIndex;
    public final int offset;
    public final Placeable placeable;

    /**
     * The parameter order (offset, index, placeable) differs from the field order, so callers must
     * pass the offset first.
     */
    public PlacementOffsetLambda(int offset, int caseIndex, Placeable placeable) {
        this.caseIndex = caseIndex;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.a;
        int offset = this.offset;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) argument;
        switch (this.caseIndex) {
            case 0:
                float accessibilityValue = AccessibilityUtilKt.a;
                // An offset of 12 gives the pair 0, -12; a negative offset gives a positive value.
                Placeable.PlacementScope.u(placementScope, placeable, 0, -offset);
                break;
            default:
                float accessibilityValueHorizontal = AccessibilityUtilKt.a;
                // The same negation goes into the first int, so offset 12 gives -12, 0.
                Placeable.PlacementScope.u(placementScope, placeable, -offset, 0);
                break;
        }
        return unit;
    }
}

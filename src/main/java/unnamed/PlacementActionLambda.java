/*
 * Places one captured Placeable inside the Placeable.PlacementScope passed to invoke, choosing how
 * by kind. Most kinds call the static helper u or x with 0 and 0, and a few first read a static
 * field of another class. Kind 14 computes its own position, 16 and 17 call t and G with fixed
 * arguments, and any kind from 27 up or below 0 takes the default u branch. Every branch returns
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsProviderModifierNode;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.ui.layout.BeyondBoundsLayout;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementActionLambda implements Function1 {
    public final Placeable placeable;
    public final int kind;

    /**
     * Kind comes last and is not checked. Branches calling u are 0, 2, 4, 5, 10, 12, 15, 18, 19,
     * 21 to 24 and the default. Branches calling x are 1, 3, 6 to 9, 11, 13, 20, 25 and 26.
     */
    public PlacementActionLambda(Placeable placeable, int i) {
        this.kind = i;
        this.placeable = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Placeable placeable = this.placeable;
        Unit unit = Unit.a;
        switch (i) {
            case 0: {
                // Reading the field makes sure the owning class is initialized.
                float ignored = AppBarKt.a;
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            }
            case 1:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 2: {
                // Cases 2, 3, 15, 21, 22 and 24 repeat the read from case 0 with other classes
                // before placing. The value read is never used.
                float ignored = BadgeKt.a;
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            }
            case 3: {
                TextFieldDecorator ignored = BasicTextFieldKt.a;
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            }
            case 4:
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 5:
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 6:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 7:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 8:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 9:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 10:
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 11:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 12:
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 13:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 14: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // Only the class access matters here; the returned Class is discarded.
                IntOffset.b.getClass();
                // The first long passed to IntOffset.d is 0 when o() returns LayoutDirection.Ltr
                // or p() is 0. Otherwise it is computed from p() and n below. The second argument
                // is r in both paths.
                if (placementScope.o() == LayoutDirection.Ltr || placementScope.p() == 0) {
                    placementScope.q(placeable);
                    placeable.s0(IntOffset.d(0L, placeable.r), 0.0f, null);
                } else {
                    // The difference is widened to long before the left shift by 32, so it fills
                    // the high half. For example, p() = 100 and n = 40 give 60 << 32. A negative
                    // difference stays negative after the shift.
                    long offset = (long) (placementScope.p() - placeable.n) << 32;
                    // In both paths q is called with the placeable before s0, and s0 gets 0.0f and
                    // null as its last two arguments.
                    placementScope.q(placeable);
                    placeable.s0(IntOffset.d(offset, placeable.r), 0.0f, null);
                }
                return unit;
            }
            case 15: {
                BeyondBoundsLayout.BeyondBoundsScope ignored = LazyLayoutBeyondBoundsProviderModifierNode.F;
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            }
            case 16:
                ((Placeable.PlacementScope) obj).t(placeable, -4, 4, 0.0f);
                return unit;
            case 17:
                // G gets 0, 0, null and 12 as its remaining arguments.
                Placeable.PlacementScope.G((Placeable.PlacementScope) obj, placeable, 0, 0, null, 12);
                return unit;
            case 18:
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 19:
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 20:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 21: {
                SliderDefaults ignored = SliderDefaults.a;
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            }
            case 22: {
                SliderDefaults ignored = SliderDefaults.a;
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            }
            case 23:
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 24: {
                float ignored = TextFieldImplKt.a;
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            }
            case 25:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 26:
                Placeable.PlacementScope.x((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            // Reached by every kind not listed above, including negatives.
            default:
                Placeable.PlacementScope.u((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
        }
    }
}

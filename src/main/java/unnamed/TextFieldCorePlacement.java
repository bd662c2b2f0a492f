/*
 * Places one measured child for a text-field modifier node, shifting it by the negated int held in
 * the node's K.a. Variant 0 shifts along x and hands the child's width to Q2; any other variant
 * shifts along y and hands over its height. Both branches first read a size from G and the scope's
 * layout direction, and call Q2 before placing the child.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldCorePlacement implements Function1 {
    public final int variant;
    public final TextFieldCoreModifierNode node;
    /**
     * Passed unchanged as the second argument to Q2 in both variants.
     */
    public final int offset;
    public final Placeable placeable;
    public final MeasureScope scope;

    public TextFieldCorePlacement(TextFieldCoreModifierNode node, int offset, Placeable placeable, MeasureScope scope, int variant) {
        this.variant = variant;
        this.node = node;
        this.offset = offset;
        this.placeable = placeable;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MeasureScope measureScope = this.scope;
        Placeable placeable = this.placeable;
        TextFieldCoreModifierNode textFieldCoreModifierNode = this.node;
        int i = this.offset;
        switch (this.variant) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                int placeableWidth = placeable.getWidth();
                long layoutSize = textFieldCoreModifierNode.G.f().q;
                LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                textFieldCoreModifierNode.Q2(placementScope, i, placeableWidth, layoutSize, layoutDirection);
                // A K.a value of 30 places the child at x = -30; placeRelative also mirrors x in
                // right-to-left layouts.
                placementScope.placeRelative(placeable, -((SnapshotMutableIntStateImpl) textFieldCoreModifierNode.K.a).getIntValue(), 0, 0.0f);
                break;
            }
            default: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                int placeableHeight = placeable.getHeight();
                long layoutSize = textFieldCoreModifierNode.G.f().q;
                LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                textFieldCoreModifierNode.Q2(placementScope, i, placeableHeight, layoutSize, layoutDirection);
                // Same as variant 0 but along y: a value of 30 places the child at y = -30, 30 px
                // up.
                placementScope.placeRelative(placeable, 0, -((SnapshotMutableIntStateImpl) textFieldCoreModifierNode.K.a).getIntValue(), 0.0f);
                break;
            }
        }
        return unit;
    }
}

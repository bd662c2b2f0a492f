/*
 * Positions up to two placeables inside a box of totalWidth by totalHeight. With both present,
 * each is centred horizontally and the two are stacked from the bottom, using offsets built from
 * measureScope and tab token values. With only one present, it is placed at x 0 and centred
 * vertically. With neither, nothing is placed.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.material3.tokens.PrimaryNavigationTabTokens;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabLayoutPlacer implements Function1 {
    public final Placeable firstPlaceable;
    public final Placeable secondPlaceable;
    public final MeasureScope measureScope;
    public final int totalWidth;
    public final int totalHeight;
    /**
     * Unboxed only when both placeables are present. In that case a null here throws
     * NullPointerException.
     */
    public final Integer firstSize;
    public final Integer secondSize;

    public TabLayoutPlacer(Placeable firstPlaceable, Placeable secondPlaceable, MeasureScope measureScope, int totalWidth, int totalHeight, Integer firstSize, Integer secondSize) {
        this.firstPlaceable = firstPlaceable;
        this.secondPlaceable = secondPlaceable;
        this.measureScope = measureScope;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    @Override
    public final Object invoke(Object v) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) v;
        Placeable first = this.firstPlaceable;
        Placeable second = this.secondPlaceable;
        if(first != null && second != null) {
            Integer firstSize = this.firstSize;
            int intValue = firstSize.intValue();
            Integer secondSize = this.secondSize;
            int intValue1 = secondSize.intValue();
            float f = TabKt.f;
            // Equal sizes pick TabKt.d as the spacing value; unequal sizes pick TabKt.e.
            float f1 = intValue == intValue1 ? TabKt.d : TabKt.e;
            Density density = this.measureScope;
            int spacingPx = ComposeJvmBridge.roundToPx(density, f1);
            int bottomOffset = density.N0(PrimaryNavigationTabTokens.b) + spacingPx;
            // second is placed iconOffset pixels above first. The offset grows with second's
            // height and shrinks as firstSize grows.
            int iconOffset = density.b2(f) + second.getHeight() - intValue;
            int i4 = (this.totalWidth - first.getWidth()) / 2;
            // first's top is totalHeight minus secondSize minus bottomOffset, for example 72 - 20
            // - 16 = 36. Its x is centred, for example (100 - 40) / 2 = 30.
            int totalHeight = (this.totalHeight - intValue1) - bottomOffset;
            layout.placeRelative(first, i4, totalHeight, 0.0f);
            layout.placeRelative(second, (this.totalWidth - second.getWidth()) / 2, totalHeight - iconOffset, 0.0f);
        }
        else if(first != null) {
            int firstHeight = this.firstPlaceable.getHeight();
            int totalHeight2 = this.totalHeight;
            // Centres vertically with integer division, for example (48 - 20) / 2 = 14. An odd gap
            // such as 29 rounds down to 14.
            layout.placeRelative(first, 0, (totalHeight2 - firstHeight) / 2, 0.0f);
        }
        else if(second != null) {
            int secondHeight = this.secondPlaceable.getHeight();
            int totalHeight3 = this.totalHeight;
            layout.placeRelative(second, 0, (totalHeight3 - secondHeight) / 2, 0.0f);
        }
        return Unit.INSTANCE;
    }
}

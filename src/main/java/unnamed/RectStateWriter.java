/*
 * Stores each reported Rect in a SnapshotStateMap under its Integer index, acting as a Function2
 * of (index, rect). Both variant branches do the same put, so a later report for the same index
 * replaces the earlier Rect.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.Rect;

import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RectStateWriter implements Function2 {
    public final int variant;
    public final SnapshotStateMap rects;

    public RectStateWriter(SnapshotStateMap rects, int variant) {
        this.variant = variant;
        this.rects = rects;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Integer index = (Integer) p1;
                index.intValue();
                Rect rect = (Rect) p2;
                // Unboxing the index and calling getClass on the Rect both throw on null, so a
                // null argument never reaches the map.
                rect.getClass();
                this.rects.put(index, rect);
                break;
            default:
                Integer index2 = (Integer) p1;
                index2.intValue();
                Rect rect2 = (Rect) p2;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                rect2.getClass();
                this.rects.put(index2, rect2);
                break;
        }
        return unit;
    }
}

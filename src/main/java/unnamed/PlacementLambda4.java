/*
 * Places a list of measured children inside a layout placement block, either one under another or
 * side by side depending on classId. It then places any extra children at the running offset
 * reached after the last main child.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda4 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // 0 stacks on the y axis using heights; any other classId stacks on the x axis using
        // widths. placeables must be non-null, while a null extraPlaceables is skipped.
        switch (classId) {
            case 0:
                // Stack vertically, extra placeables go below the last one
                List list = extraPlaceables;
                ArrayList arrayList = placeables;
                int size = arrayList.size();
                int i2 = 0;
                for (int i3 = 0; i3 < size; i3++) {
                    Placeable placeable = (Placeable) arrayList.get(i3);
                    placementScope.placeRelative(placeable, 0, i2, 0.0f);
                    // For heights 10 and 20 the children land at y 0 and 10, and i2 ends at 30.
                    i2 = placeable.getHeight() + i2;
                }
                if (list != null) {
                    int size2 = list.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        // i2 is not advanced here, so every extra placeable gets the same y at the
                        // end of the main stack.
                        placementScope.placeRelative((Placeable) list.get(i4), 0, i2, 0.0f);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Stack horizontally, extra placeables go after the last one
                List list2 = extraPlaceables;
                ArrayList arrayList2 = placeables;
                int size3 = arrayList2.size();
                int i5 = 0;
                for (int i6 = 0; i6 < size3; i6++) {
                    Placeable placeable2 = (Placeable) arrayList2.get(i6);
                    placementScope.placeRelative(placeable2, i5, 0, 0.0f);
                    // Same running sum as the vertical case: widths 8 and 12 give x 0 and 8,
                    // leaving i5 at 20 for the extras.
                    i5 = placeable2.getWidth() + i5;
                }
                if (list2 != null) {
                    int size4 = list2.size();
                    for (int i7 = 0; i7 < size4; i7++) {
                        placementScope.placeRelative((Placeable) list2.get(i7), i5, 0, 0.0f);
                    }
                }
                return Unit.INSTANCE;
        }
    }
    public final ArrayList placeables;
    public final List extraPlaceables;

    public PlacementLambda4(ArrayList arrayList, ArrayList arrayList2, int i) {
        this.classId = i;
        this.placeables = arrayList;
        this.extraPlaceables = arrayList2;
    }
    public final int classId;
}

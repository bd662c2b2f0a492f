/*
 * Recomputes an exposed dropdown menu's maximum height each time it is invoked and stores it in
 * heightState. The window's visible display frame becomes an IntRect, the anchor's bounds come
 * from the LayoutCoordinates held in anchorState, and both go with the margin to
 * ExposedDropdownMenuKt.calculateMaxHeight. Each call reads anchorState afresh, so the result
 * follows the anchor's latest coordinates.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.WindowBoundsCalculator;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 7 of WidgetUpdateAction: recomputes an exposed dropdown menu's maximum height.
 */
public final class DropdownMaxHeightAction implements Function0 {
    public final int appWidgetId;
    public final Object holder;
    public final Object secondary;
    public final Object subject;

    /**
     * The field names do not match their contents: appWidgetId holds verticalMargin, holder the
     * height state, secondary the anchor state and subject the calculator; invoke casts them back.
     */
    public DropdownMaxHeightAction(WindowBoundsCalculator calculator, int verticalMargin, MutableState anchorState, MutableIntState heightState) {
                this.subject = calculator;
        this.appWidgetId = verticalMargin;
        this.secondary = anchorState;
        this.holder = heightState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object subject = this.subject;
        int appWidgetId = this.appWidgetId;
        Object holder = this.holder;
        // switch (7) always takes the default branch, so every call runs this computation.
        switch (7) {
            default: {
                WindowBoundsCalculator windowBoundsCalculator = (WindowBoundsCalculator) subject;
                State anchorState = (MutableState) secondary;
                MutableIntState heightState = (MutableIntState) holder;
                float dimension = ExposedDropdownMenuKt.a;
                View view = windowBoundsCalculator.a;
                Rect rect = new Rect();
                // Fills rect with the visible display frame of the window that the calculator's
                // view is attached to.
                view.getWindowVisibleDisplayFrame(rect);
                IntRect intRect = new IntRect(rect.left, rect.top, rect.right, rect.bottom);
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) anchorState.getValue();
                androidx.compose.ui.geometry.Rect anchorBounds;
                // When anchorState holds no coordinates, or the check on them fails, the height is
                // computed against Rect.f instead of the anchor's bounds.
                if (layoutCoordinates != null && layoutCoordinates.b()) {
                    anchorBounds = RectKt.c(LayoutCoordinatesKt.f(layoutCoordinates), IntSizeKt.d(layoutCoordinates.a()));
                } else {
                    androidx.compose.ui.geometry.Rect.Companion.getClass();
                    anchorBounds = androidx.compose.ui.geometry.Rect.f;
                }
                // Passes the stored margin as the third argument and writes the resulting height
                // through g.
                heightState.g(ExposedDropdownMenuKt.calculateMaxHeight(intRect, anchorBounds, appWidgetId));
                return unit;
            }
        }
    }
}

/*
 * Places up to four measured children inside a placement scope, with every position fixed at
 * construction. Branch 0 reads its constant from NavigationBarKt through density.N0, and any other
 * branch reads it from NavigationRailKt through density.S1. Both branches run the same steps. They
 * place the leading child if there is one, place the trailing child if allowed, then always place
 * the center and end children. Each y adds verticalOffset before rounding to whole pixels.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class NavigationItemPlacer implements Function1 {
    /**
     * Code 0 selects the NavigationBarKt constant; every other value selects the NavigationRailKt
     * one.
     */
    public final int branch;
    public final Placeable leadingPlaceable;
    public final boolean hasTrailing;
    public final float extraWidth;
    public final Placeable trailingPlaceable;
    public final int trailingX;
    public final float trailingY;
    public final float verticalOffset;
    public final Placeable centerPlaceable;
    public final int centerX;
    public final float centerYFloat;
    public final Placeable endPlaceable;
    public final int endX;
    public final float endY;
    public final int width;
    public final MeasureScope measureScope;

    public NavigationItemPlacer(Placeable leadingPlaceable, boolean hasTrailing, float extraWidth, Placeable trailingPlaceable, int trailingX, float trailingY, float verticalOffset, Placeable centerPlaceable, int centerX, float centerYFloat, Placeable endPlaceable, int endX, float endY, int width, MeasureScope measureScope, int branch) {
        this.branch = branch;
        this.leadingPlaceable = leadingPlaceable;
        this.hasTrailing = hasTrailing;
        this.extraWidth = extraWidth;
        this.trailingPlaceable = trailingPlaceable;
        this.trailingX = trailingX;
        this.trailingY = trailingY;
        this.verticalOffset = verticalOffset;
        this.centerPlaceable = centerPlaceable;
        this.centerX = centerX;
        this.centerYFloat = centerYFloat;
        this.endPlaceable = endPlaceable;
        this.endX = endX;
        this.endY = endY;
        this.width = width;
        this.measureScope = measureScope;
    }

    @Override
    public final Object invoke(Object scope) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        // MeasureScope is used here only for its Density methods.
        Density density = measureScope;
        int width = this.width;
        float endY = this.endY;
        int endX = this.endX;
        Placeable endPlaceable = this.endPlaceable;
        float centerY = this.centerYFloat;
        int centerX = this.centerX;
        Placeable centerPlaceable = this.centerPlaceable;
        float verticalOffset = this.verticalOffset;
        float trailingY = this.trailingY;
        int trailingX = this.trailingX;
        Placeable trailingPlaceable = this.trailingPlaceable;
        float extraWidth = this.extraWidth;
        boolean hasTrailing = this.hasTrailing;
        Placeable leadingPlaceable = this.leadingPlaceable;
        switch (branch) {
            case 0:
                Placeable.PlacementScope barScope = (Placeable.PlacementScope) scope;
                if (leadingPlaceable != null) {
                    // A null leading child is skipped. Horizontal centering uses integer division,
                    // so an odd leftover is truncated: width 100 and a leading width of 25 give x
                    // = 37. Its y is centerY less the density-derived constant, plus
                    // verticalOffset.
                    Placeable.PlacementScope.x(barScope, leadingPlaceable, (width - leadingPlaceable.getWidth()) / 2, MathKt.roundToInt((centerY - density.N0(NavigationBarKt.e)) + verticalOffset));
                }
                // The trailing child is placed when hasTrailing is true or extraWidth is non-zero.
                // If hasTrailing is false and extraWidth is 0.0, it is not placed at all.
                if (hasTrailing || extraWidth != 0.0f) {
                    barScope.placeRelative(trailingPlaceable, trailingX, MathKt.roundToInt(trailingY + verticalOffset), 0.0f);
                }
                // The sum is rounded once rather than term by term. For example, centerY 12.3 with
                // verticalOffset 4.4 gives 17, whereas rounding each term first would give 16.
                barScope.placeRelative(centerPlaceable, centerX, MathKt.roundToInt(centerY + verticalOffset), 0.0f);
                // The end child is always placed. placeRelative mirrors x in right-to-left
                // layouts, and zIndex is 0.
                barScope.placeRelative(endPlaceable, endX, MathKt.roundToInt(endY + verticalOffset), 0.0f);
                return unit;
            default:
                Placeable.PlacementScope railScope = (Placeable.PlacementScope) scope;
                if (leadingPlaceable != null) {
                    // Same as the bar branch except for the constant and the Density method
                    // applied to it.
                    Placeable.PlacementScope.x(railScope, leadingPlaceable, (width - leadingPlaceable.getWidth()) / 2, MathKt.roundToInt((centerY - density.S1(NavigationRailKt.g)) + verticalOffset));
                }
                if (hasTrailing || extraWidth != 0.0f) {
                    railScope.placeRelative(trailingPlaceable, trailingX, MathKt.roundToInt(trailingY + verticalOffset), 0.0f);
                }
                railScope.placeRelative(centerPlaceable, centerX, MathKt.roundToInt(centerY + verticalOffset), 0.0f);
                railScope.placeRelative(endPlaceable, endX, MathKt.roundToInt(endY + verticalOffset), 0.0f);
                return unit;
        }
    }
}

/*
 * Holds the arguments of one YearVisibilityChartKt.YearVisibilityChart_iHT_50w call and makes that
 * call each time it is invoked with a Composer and an Integer. The stored bar data, indices,
 * modifier, bar width, label flag, optional maximum and two int masks are passed unchanged, apart
 * from the changed mask, which is adjusted first. The Integer argument is unboxed, so a null there
 * throws NullPointerException, but its value is not passed on. Returns Unit after the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.YearVisibilityChartKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class YearVisibilityChartComposable implements Function2 {
    public final YearVisibilityBarData barData;
    public final float barWidth;
    /**
     * Passed through RecomposeScopeImplKt.updateChangedFlags before reaching the chart call.
     */
    public final int changedFlags;
    /**
     * Handed to the chart call as its final argument without any change.
     */
    public final int defaultFlags;
    public final int highlightIndex;
    public final Modifier modifier;
    /**
     * Boxed Float, so null is a legal stored value and is forwarded to the chart as is.
     */
    public final Float maxValue;
    public final int selectedIndex;
    public final boolean showLabels;

    /**
     * Parameters are stored in call order rather than field order. The first int goes to
     * selectedIndex and the second to highlightIndex, matching the second and third arguments of
     * the chart call.
     */
    public YearVisibilityChartComposable(YearVisibilityBarData yearVisibilityBarData, int i, int i2, Modifier modifier, float f, boolean z, Float f2, int i3, int i4) {
        this.barData = yearVisibilityBarData;
        this.selectedIndex = i;
        this.highlightIndex = i2;
        this.modifier = modifier;
        this.barWidth = f;
        this.showLabels = z;
        this.maxValue = f2;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is set on the changed mask before conversion. For example, a stored mask of 6
        // becomes 7 and one of 7 stays 7, and the converted value is passed after the Composer.
        YearVisibilityChartKt.YearVisibilityChart_iHT_50w(this.barData, this.selectedIndex, this.highlightIndex, this.modifier, this.barWidth, this.showLabels, this.maxValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

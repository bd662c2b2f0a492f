/*
 * Maps a tap on a light curve chart to a double date value and reports it, after first notifying
 * an optional gesture callback. Variant 0 treats $range as a LightCurveTimeRange and uses
 * LightCurveChartKt.interpolateTime. Any other variant treats it as ObservedChartBounds and uses
 * ObservedLightCurveChartKt.mapXToJd. Each mapping receives the tap x, the chart width and the
 * captured start and end.
 */
package com.sollazo.designsystem.component.variablestar;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LightCurveTapHandler implements Function1 {
    /**
     * Optional in both branches. It fires before the mapping, so it runs even when the tap yields
     * no date.
     */
    public final Function0<Unit> $onGesture;
    public final Function1<? super Double, Unit> $onJdSelected;
    public final Object $range;
    public final float $startJd;
    public final PointerInputScope $this_detectTapGestures;
    public final float $endJd;
    /**
     * Chooses the branch, and with it the type $range must hold; a mismatch throws
     * ClassCastException.
     */
    public final int $variant;

    public LightCurveTapHandler(final Function0<Unit> $onGesture, final PointerInputScope $this_detectTapGestures, final Object $range, final float $startJd, final float $endJd, final Function1<? super Double, Unit> $onJdSelected, final int $variant) {
        this.$variant = $variant;
        this.$onGesture = $onGesture;
        this.$this_detectTapGestures = $this_detectTapGestures;
        this.$range = $range;
        this.$startJd = $startJd;
        this.$endJd = $endJd;
        this.$onJdSelected = $onJdSelected;
    }

    @Override
    public final Object invoke(final Object it) {
        return switch (this.$variant) {
            case 0 -> {
                // The tap point is unpacked from the Offset's a field. x is its high 32 bits read
                // as float bits, and the low half is not used.
                final long offset = ((Offset) it).a;
                if (this.$onGesture != null) {
                    this.$onGesture.invoke();
                }
                final LightCurveTimeRange range = (LightCurveTimeRange) this.$range;
                final float tapX = Float.intBitsToFloat((int) (offset >> 32));
                // The width is the high 32 bits of a() as an int, read on each tap rather than
                // captured at construction.
                final int chartWidth = (int) (this.$this_detectTapGestures.a() >> 32);
                final float startJd = this.$startJd;
                final float endJd = this.$endJd;
                final Number jd = LightCurveChartKt.interpolateTime(tapX, chartWidth, range, startJd, endJd);
                // A null mapping result selects nothing, and this branch also skips a null
                // $onJdSelected.
                if (jd != null) {
                    final double jdVal = jd.doubleValue();
                    if (this.$onJdSelected != null) {
                        this.$onJdSelected.invoke(jdVal);
                    }
                }
                yield Unit.a;
            }
            default -> {
                final long offset = ((Offset) it).a;
                if (this.$onGesture != null) {
                    this.$onGesture.invoke();
                }
                final ObservedChartBounds range = (ObservedChartBounds) this.$range;
                final float tapX = Float.intBitsToFloat((int) (offset >> 32));
                final int chartWidth = (int) (this.$this_detectTapGestures.a() >> 32);
                final float startJd = this.$startJd;
                final float endJd = this.$endJd;
                final Number jd = ObservedLightCurveChartKt.mapXToJd(tapX, chartWidth, range, startJd, endJd);
                if (jd != null) {
                    this.$onJdSelected.invoke(jd.doubleValue());
                }
                yield Unit.a;
            }
        };
    }
}

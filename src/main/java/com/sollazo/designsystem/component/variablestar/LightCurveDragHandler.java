/*
 * Maps the x position of a drag on a light curve chart to a double date value and reports it
 * through $onDragDate. Variant 0 treats $range as a LightCurveTimeRange and calls
 * LightCurveChartKt.interpolateTime. Any other value treats it as ObservedChartBounds and calls
 * ObservedLightCurveChartKt.mapXToJd. Both receive the x, the chart width and the captured start
 * and end.
 */
package com.sollazo.designsystem.component.variablestar;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LightCurveDragHandler implements Function2 {
    /**
     * Typed Object because its class depends on $variant; a mismatch throws ClassCastException
     * when invoke casts it.
     */
    public final Object $range;
    public final float $startJd;
    public final PointerInputScope $this_detectDragGestures;
    public final float $endJd;
    public final Function1<? super Double, Unit> $onDragDate;
    public final int $variant;

    public LightCurveDragHandler(final PointerInputScope $this_detectDragGestures, final Object $range, final float $startJd, final float $endJd, final Function1<? super Double, Unit> $onDragDate, final int $variant) {
        this.$variant = $variant;
        this.$this_detectDragGestures = $this_detectDragGestures;
        this.$range = $range;
        this.$startJd = $startJd;
        this.$endJd = $endJd;
        this.$onDragDate = $onDragDate;
    }

    @Override
    public final Object invoke(final Object change, final Object dragAmount) {
        ((Float) dragAmount).getClass();
        return switch (this.$variant) {
            case 0 -> {
                ((PointerInputChange) change).getClass();
                ((PointerInputChange) change).a();
                final LightCurveTimeRange range = (LightCurveTimeRange) this.$range;
                // x is the high 32 bits of the change's c field, reinterpreted as float bits.
                final float dragX = Float.intBitsToFloat((int) (((PointerInputChange) change).c >> 32));
                // The width is the high 32 bits of a() taken as an int, not as float bits, and it
                // is read on every drag event.
                final int chartWidth = (int) (this.$this_detectDragGestures.a() >> 32);
                final float startJd = this.$startJd;
                final float endJd = this.$endJd;
                final Number drag = LightCurveChartKt.interpolateTime(dragX, chartWidth, range, startJd, endJd);
                // A null mapping result skips the callback, so such positions report nothing. This
                // branch also skips a null callback.
                if (drag != null) {
                    final double jdVal = drag.doubleValue();
                    if (this.$onDragDate != null) {
                        this.$onDragDate.invoke(jdVal);
                    }
                }
                yield Unit.a;
            }
            default -> {
                ((PointerInputChange) change).getClass();
                ((PointerInputChange) change).a();
                final ObservedChartBounds range = (ObservedChartBounds) this.$range;
                final float dragX = Float.intBitsToFloat((int) (((PointerInputChange) change).c >> 32));
                final int chartWidth = (int) (this.$this_detectDragGestures.a() >> 32);
                final float startJd = this.$startJd;
                final float endJd = this.$endJd;
                final Number drag = ObservedLightCurveChartKt.mapXToJd(dragX, chartWidth, range, startJd, endJd);
                if (drag != null) {
                    this.$onDragDate.invoke(drag.doubleValue());
                }
                yield Unit.a;
            }
        };
    }
}

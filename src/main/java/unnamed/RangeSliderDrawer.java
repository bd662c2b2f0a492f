/*
 * Draws a horizontal range slider track from a DrawScope using the captured colours, sizes and
 * callbacks. It first resolves the thumb size, either from the captured Dp or from the drawing
 * area, then reads four float states from the RangeSliderState. It passes all of these, along with
 * the state's other values and fixed flags, to SliderDefaults.d. The slider state is read again on
 * every draw call, so changes to it appear on the next frame.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RangeSliderDrawer implements Function1 {
    /**
     * Compared against Dp.q, which selects the fallback sizing path in invoke.
     */
    public final float thumbSize;
    public final RangeSliderState sliderState;
    public final long activeTrackColor;
    public final long inactiveTrackColor;
    public final long activeTickColor;
    public final long inactiveTickColor;
    /**
     * Unlike the thumb size, these two are passed through without any pixel conversion here.
     */
    public final float tickSize;
    public final float trackHeight;
    public final Function2 onChange;
    public final Function3 thumbFactory;

    public RangeSliderDrawer(float thumbSize, RangeSliderState sliderState, long activeTrackColor, long inactiveTrackColor, long activeTickColor, long inactiveTickColor, float tickSize, float trackHeight, Function2 onChange, Function3 thumbFactory) {
        this.thumbSize = thumbSize;
        this.sliderState = sliderState;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.activeTickColor = activeTickColor;
        this.inactiveTickColor = inactiveTickColor;
        this.tickSize = tickSize;
        this.trackHeight = trackHeight;
        this.onChange = onChange;
        this.thumbFactory = thumbFactory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // An unspecified size falls back to half the drawing height.
        float resolvedThumbSize = Dp.b(this.thumbSize, Dp.q) ? Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L)) / 2.0f : ComposeJvmBridge.toPx(drawScope, this.thumbSize);
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        float convertedThumbSize = drawScope.I1(resolvedThumbSize);
        RangeSliderState rangeSliderState = this.sliderState;
        // The four float states h, i, j and k are unwrapped and passed through I1 just like the
        // thumb size. The trailing literals (true, false, Horizontal, false) are the same on every
        // call.
        SliderDefaults.d(drawScope, rangeSliderState.g, rangeSliderState.b(), rangeSliderState.a(), this.activeTrackColor, this.inactiveTrackColor, this.activeTickColor, this.inactiveTickColor, drawScope.I1(((SnapshotMutableFloatStateImpl) rangeSliderState.h).getFloatValue()), drawScope.I1(((SnapshotMutableFloatStateImpl) rangeSliderState.i).getFloatValue()), drawScope.I1(((SnapshotMutableFloatStateImpl) rangeSliderState.j).getFloatValue()), drawScope.I1(((SnapshotMutableFloatStateImpl) rangeSliderState.k).getFloatValue()), this.tickSize, this.trackHeight, convertedThumbSize, this.onChange, this.thumbFactory, true, false, Orientation.Horizontal, false);
        return Unit.INSTANCE;
    }
}

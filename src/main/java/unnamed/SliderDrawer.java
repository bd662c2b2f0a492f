/*
 * Given a DrawScope, works out a corner size in pixels and passes it to SliderDefaults.d. The call
 * also receives the captured colors, gap sizes, tick and stop indicator functions and flags,
 * together with values read from the SliderState at that moment. Returns Unit.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderDrawer implements Function1 {
    public final float cornerSize;
    public final SliderState sliderState;
    public final long inactiveTrackColor;
    public final long activeTrackColor;
    public final long inactiveTickColor;
    public final long activeTickColor;
    public final float gapSize;
    public final float insideCornerSize;
    public final Function2 drawStopIndicator;
    public final Function3 drawTick;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public SliderDrawer(float f, SliderState sliderState, long j, long j2, long j3, long j4, float f2, float f3, Function2 function2, Function3 function3, boolean z, boolean z2) {
        this.cornerSize = f;
        this.sliderState = sliderState;
        this.inactiveTrackColor = j;
        this.activeTrackColor = j2;
        this.inactiveTickColor = j3;
        this.activeTickColor = j4;
        this.gapSize = f2;
        this.insideCornerSize = f3;
        this.drawStopIndicator = function2;
        this.drawTick = function3;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Dp.o.getClass();
        float unspecified = Dp.q;
        float cornerSize = this.cornerSize;
        // A cornerSize equal to the unspecified Dp selects the fallback computed from the draw
        // size.
        boolean isUnspecified = Dp.b(cornerSize, unspecified);
        // Example: when sliderState.m is not Vertical and the lower 32 bits of the packed size
        // hold 40 px, the corner is 20 px; when m is Vertical, the upper 32 bits are halved
        // instead. A specified cornerSize goes through ComposeJvmBridge.toPx.
        SliderState sliderState = this.sliderState;
        // Without an explicit size, fall back to half of the track's cross-axis extent
        float f = isUnspecified
                ? (sliderState.m == Orientation.Vertical ? Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32))
                : Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L))) / 2.0f : ComposeJvmBridge.toPx(drawScope, cornerSize);
        // The two int states are read from sliderState on each draw, so slider changes show on the
        // next draw without rebuilding this drawer. The literal false sits between drawTick and
        // firstFlag, and sliderState.m sits between the two flags.
        SliderDefaults.d(drawScope, sliderState.g, 0.0f, sliderState.c(), this.inactiveTrackColor, this.activeTrackColor, this.inactiveTickColor, this.activeTickColor, drawScope.H1(0), drawScope.H1(0), drawScope.H1(((SnapshotMutableIntStateImpl) sliderState.k).getIntValue()), drawScope.H1(((SnapshotMutableIntStateImpl) sliderState.l).getIntValue()), this.gapSize, this.insideCornerSize, drawScope.I1(f), this.drawStopIndicator, this.drawTick, false, this.firstFlag, sliderState.m, this.secondFlag);
        return Unit.INSTANCE;
    }
}

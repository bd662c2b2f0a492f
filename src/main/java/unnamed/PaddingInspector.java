/*
 * Fills Compose inspector information with four padding values. Each stored float is wrapped as a
 * Dp and passed with its label to the properties sequence, in the order start, top, end, bottom.
 */
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingInspector implements Function1 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingInspector(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object info) {
        InspectorInfo inspectorInfo = (InspectorInfo) info;
        // getClass() throws NullPointerException for a null info before any property is recorded.
        inspectorInfo.getClass();
        ValueElementSequence valueElementSequence = inspectorInfo.properties;
        valueElementSequence.c(new Dp(this.start), "start");
        valueElementSequence.c(new Dp(this.top), "top");
        valueElementSequence.c(new Dp(this.end), "end");
        valueElementSequence.c(new Dp(this.bottom), "bottom");
        return Unit.INSTANCE;
    }
}

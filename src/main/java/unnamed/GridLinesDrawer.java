package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Draws a small dot at each fractional x position, vertically centred in the draw area. */
public final class GridLinesDrawer implements Function1 {
    public final int variant;
    public final List fractions;
    public final long color;

    public GridLinesDrawer(int variant, List fractions, long color) {
        this.variant = variant;
        this.fractions = fractions;
        this.color = color;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        List fractions = this.fractions;
        // Both branches build the same centre and draw the same dot. They differ only in how the
        // packed long is written.
        switch (variant) {
            case 0: {
                DrawScope drawScope = (DrawScope) drawScopeArg;
                drawScope.getClass();
                // Takes the float in the low 32 bits of the draw size and halves it. For example, 300f gives
                // a centerY of 150f.
                float centerY = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L)) / 2.0f;
                Dp.Companion dpCompanion = Dp.Companion;
                // Every dot uses the same radius, computed once outside the loop.
                float radius = ComposeJvmBridge.toPx(drawScope, 2.0f);
                // An empty list draws nothing. A non-Number element throws ClassCastException.
                for (Object fractionValue : fractions) {
                    float fraction = ((Number) fractionValue).floatValue();
                    // x is the float in the high 32 bits of the draw size times fraction, for example 800f *
                    // 0.25f = 200f, packed above centerY. The mask stops a negative centerY's sign
                    // bits from overwriting x.
                    long center = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32)) * fraction) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
                    Offset.Companion offsetCompanion = Offset.Companion;
                    ComposeJvmBridge.drawCircle(drawScope, this.color, radius, center, null, 0, 120);
                }
                break;
            }
            default: {
                DrawScope drawScope = (DrawScope) drawScopeArg;
                drawScope.getClass();
                float centerY = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L)) / 2.0f;
                Dp.Companion dpCompanion = Dp.Companion;
                float radius = ComposeJvmBridge.toPx(drawScope, 2.0f);
                for (Object fractionValue : fractions) {
                    float fraction = ((Number) fractionValue).floatValue();
                    // Same packing as case 0, but with x shifted into the high half.
                    long x = Float.floatToRawIntBits(Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32)) * fraction);
                    long center = Float.floatToRawIntBits(centerY) & 4294967295L | x << 32;
                    Offset.Companion offsetCompanion = Offset.Companion;
                    ComposeJvmBridge.drawCircle(drawScope, this.color, radius, center, null, 0, 120);
                }
                break;
            }
        }
        return unit;
    }
}

/*
 * Fills a draw scope with one color at an alpha read from a Compose State and clamped to 0..1,
 * making the same drawRect call whatever variant is set.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class AlphaDrawLambda implements Function1 {
    public final int variant;
    public final long color;
    /**
     * Read on every invoke and cast to Number, so it must hold a numeric value.
     */
    public final State alphaState;

    public AlphaDrawLambda(long color, State alphaState, int variant) {
        this.variant = variant;
        this.color = color;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope drawScope = (DrawScope) scopeArg;
        if (this.variant != 0) {
            // A state value of 1.4 draws at alpha 1.0, and -0.2 at 0.0.
            ComposeJvmBridge.drawRect(drawScope, this.color, 0L, 0L, RangesKt.coerceIn(((Number) this.alphaState.getValue()).floatValue(), 0.0f, 1.0f), null, null, 0, 118);
            return Unit.INSTANCE;
        }
        ComposeJvmBridge.drawRect(drawScope, this.color, 0L, 0L, RangesKt.coerceIn(((Number) this.alphaState.getValue()).floatValue(), 0.0f, 1.0f), null, null, 0, 118);
        return Unit.INSTANCE;
    }
}

/*
 * Function2 that Compose invokes with a Composer and an int to draw one of five components:
 * Divider, VerticalDivider, HorizontalDivider, the design system's enhancedSpinner or
 * CircularProgressIndicator. Each call uses the captured modifier, thickness, color and flag
 * words. Every branch ORs 1 into the stored flags, passes them through RecomposeScopeImplKt.a and
 * hands both flag words to the target. The captured values, not the call's own int, therefore
 * drive the call.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiscComposableLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float thickness;
    public final long color;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Takes the kind explicitly. Kinds 0 to 3 pick a divider or the spinner, and any other value,
     * 4 included, falls to the progress indicator.
     */
    public MiscComposableLambda(Modifier modifier, float thickness, long color, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * Always sets kind 4, the progress-indicator branch. Color comes before thickness here to
     * match that target's parameter order.
     */
    public MiscComposableLambda(Modifier modifier, long color, float thickness, int changedFlags, int changedFlags1) {
        this.kind = 4;
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch unboxes the int argument from Compose but does not use it. Only the captured
        // flags reach the component.
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedBits = RecomposeScopeImplKt.a(changedFlags | 1);
                DividerKt.Divider_9IZ8Weo(this.modifier, this.thickness, this.color, composer, changedBits, this.changedFlags1);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedBits = RecomposeScopeImplKt.a(changedFlags | 1);
                DividerKt.VerticalDivider_9IZ8Weo(this.modifier, this.thickness, this.color, composer, changedBits, this.changedFlags1);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedBits = RecomposeScopeImplKt.a(changedFlags | 1);
                DividerKt.HorizontalDivider_9IZ8Weo(this.modifier, this.thickness, this.color, composer, changedBits, this.changedFlags1);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                // As for the other kinds, bit 1 is forced on in the stored flags before they
                // pass through RecomposeScopeImplKt.a.
                int changedBits = RecomposeScopeImplKt.a(changedFlags | 1);
                MOTopAppBarKt.enhancedSpinner(this.modifier, this.thickness, this.color, composer, changedBits, this.changedFlags1);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changedBits = RecomposeScopeImplKt.a(changedFlags | 1);
                // Color is passed before thickness, the order CircularProgressIndicator_aM_cp0Q
                // takes, unlike the divider and spinner calls.
                ProgressIndicatorKt.CircularProgressIndicator_aM_cp0Q(this.modifier, this.color, this.thickness, composer, changedBits, this.changedFlags1);
                return unit;
            }
        }
    }
}

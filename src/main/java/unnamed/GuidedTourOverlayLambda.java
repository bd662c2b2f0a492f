/*
 * Stores the arguments of one GuidedTourOverlay call and replays it when invoked with a Composer.
 * kind comes from the constructor's last parameter. Each of the three branches makes the identical
 * call with the same fields, so the value of kind does not change what is drawn. Unit is returned
 * in every case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.GuidedTourOverlayKt;
import com.sollazo.designsystem.component.GuidedTourState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuidedTourOverlayLambda implements Function2 {
    public final int kind;
    public final GuidedTourState state;
    public final List steps;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The three trailing ints are, in order, changed, defaults and kind, which differs from the
     * field order above.
     */
    public GuidedTourOverlayLambda(GuidedTourState guidedTourState, List list, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.state = guidedTourState;
        this.steps = list;
        this.firstCallback = function0;
        this.secondCallback = function02;
        this.thirdCallback = function03;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        // Cases 0, 1 and default all call GuidedTourOverlay with exactly the same arguments.
        switch (this.kind) {
            case 0:
                // The second argument is only null-checked through getClass. changed gets bit 0
                // before updateChangedFlags, and defaults passes through as is.
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                GuidedTourOverlayKt.GuidedTourOverlay(this.state, this.steps, this.firstCallback, this.secondCallback, this.thirdCallback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                unit = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                GuidedTourOverlayKt.GuidedTourOverlay(this.state, this.steps, this.firstCallback, this.secondCallback, this.thirdCallback, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).getClass();
                GuidedTourOverlayKt.GuidedTourOverlay(this.state, this.steps, this.firstCallback, this.secondCallback, this.thirdCallback, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}

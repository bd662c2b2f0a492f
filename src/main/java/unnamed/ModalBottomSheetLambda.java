/*
 * Captures every argument of a call to ModalBottomSheetContent so the whole call can be repeated
 * later with a new Composer. invoke casts its arguments and derives two fresh changed masks. It
 * then passes all sixteen captured values in constructor order, followed by the Composer, the two
 * masks and the defaults mask. Nothing is recomputed, so each repeat uses the values fixed at
 * construction.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/** Recomposes the modal bottom sheet content with the captured arguments. */
public final class ModalBottomSheetLambda implements Function2 {
    public final BoxScope boxScope;
    public final Animatable animatable;
    public final CoroutineScope coroutineScope;
    public final Function0 onDismiss;
    public final Function1 onSettle;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float maxWidth;
    public final boolean gesturesEnabled;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final Function2 dragHandle;
    public final Function2 windowInsets;
    public final Function3 content;
    /**
     * The first changed mask; it alone gets bit 0 set before updateChangedFlags.
     */
    public final int changed;
    /**
     * The second changed mask, passed through updateChangedFlags without any bit added.
     */
    public final int changed1;
    /**
     * Passed to the callee unchanged, unlike the two changed masks.
     */
    public final int defaults;

    /**
     * Parameters follow the callee's order, then the three masks. The two colours are raw longs,
     * so swapping them compiles but exchanges the colours.
     */
    public ModalBottomSheetLambda(BoxScope boxScope, Animatable animatable, CoroutineScope coroutineScope, Function0 function0, Function1 function1, Modifier modifier, SheetState sheetState, float f, boolean z, Shape shape, long j, long j2, float f2, Function2 function2, Function2 function22, Function3 function3, int i, int i2, int i3) {
        this.boxScope = boxScope;
        this.animatable = animatable;
        this.coroutineScope = coroutineScope;
        this.onDismiss = function0;
        this.onSettle = function1;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.maxWidth = f;
        this.gesturesEnabled = z;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f2;
        this.dragHandle = function2;
        this.windowInsets = function22;
        this.content = function3;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0, the Compose force bit, makes the content run instead of being skipped.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The Composer goes after the last captured value and before the masks, matching the
        // callee's signature.
        ModalBottomSheetKt.ModalBottomSheetContent_7___e2Q(this.boxScope, this.animatable, this.coroutineScope, this.onDismiss, this.onSettle, this.modifier, this.sheetState, this.maxWidth, this.gesturesEnabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.dragHandle, this.windowInsets, this.content, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}

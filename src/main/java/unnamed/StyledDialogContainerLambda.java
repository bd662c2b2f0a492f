/*
 * Captures every argument of MOStyledDialogContainer_NAsK_0w and replays the call, in the stored
 * order, when invoked with a Composer; returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.designsystem.component.MOStyledDialogContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledDialogContainerLambda implements Function2 {
    public final float borderWidth;
    /**
     * A boxed Color reference, unlike the primitive long in color; it is stored and forwarded as
     * given, null included.
     */
    public final Color contentColor;
    public final Function2 content;
    public final float elevation;
    public final float maxHeight;
    public final float minHeight;
    public final Shape shape;
    public final long color;
    public final Modifier modifier;
    public final float padding;
    public final int changed;
    public final int changedDefault;

    /**
     * The five float parameters are easy to mix up: f is elevation, f2 borderWidth, f3 padding, f4
     * minHeight and f5 maxHeight, and invoke passes them back in that order.
     */
    public StyledDialogContainerLambda(Modifier modifier, float f, Shape shape, float f2, float f3, long j, Color color, float f4, float f5, Function2 function2, int i, int i2) {
        this.modifier = modifier;
        this.elevation = f;
        this.shape = shape;
        this.borderWidth = f2;
        this.padding = f3;
        this.color = j;
        this.contentColor = color;
        this.minHeight = f4;
        this.maxHeight = f5;
        this.content = function2;
        this.changed = i;
        this.changedDefault = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored mask before updateChangedFlags, so the replayed call is
        // treated as forced while changedDefault is passed unchanged.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MOStyledDialogContainerKt.MOStyledDialogContainer_NAsK_0w(this.modifier, this.elevation, this.shape, this.borderWidth, this.padding, this.color, this.contentColor, this.minHeight, this.maxHeight, this.content, composer, changed, this.changedDefault);
        return Unit.INSTANCE;
    }
}

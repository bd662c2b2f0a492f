/*
 * Holds the arguments of one call to NavigationItemKt.a and repeats that call with the Composer it
 * is given. invoke passes the sixteen captured values in constructor order, followed by the
 * Composer and the two masks derived from changed and changed1. Unlike the other composable
 * wrappers here, no defaults mask exists or is passed. The fields are final, so every invocation
 * repeats the same arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes a navigation item with the captured arguments. */
public final class NavigationItemLambda implements Function2 {
    /**
     * changed and changed1 go through updateChangedFlags, changed with bit 0 set.
     */
    public final InteractionSource interactionSource;
    /**
     * A raw long passed straight on; the constructor takes it right after the interaction source.
     */
    public final long indicatorColor;
    public final Shape indicatorShape;
    /**
     * This class never calls either Function0; both are passed to the callee as they are.
     */
    public final Function0 indicatorProgress;
    public final Function2 icon;
    /**
     * An int passed unchanged between the icon and the label progress function.
     */
    public final int iconPosition;
    public final Function0 labelProgress;
    public final Function2 label;
    /**
     * The eight floats go out in the order dimension1 to dimension8, so the constructor's f to f8
     * must match the callee's parameter order.
     */
    public final float dimension1;
    public final float dimension2;
    public final float dimension3;
    public final float dimension4;
    public final float dimension5;
    public final float dimension6;
    public final float dimension7;
    public final float dimension8;
    /**
     * Receives bit 0, the Compose force bit, so the item runs its body instead of skipping.
     */
    public final int changed;
    public final int changed1;

    public NavigationItemLambda(InteractionSource interactionSource, long j, Shape shape, Function0 function0, Function2 function2, int i, Function0 function02, Function2 function22, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, int i2, int i3) {
        this.interactionSource = interactionSource;
        this.indicatorColor = j;
        this.indicatorShape = shape;
        this.indicatorProgress = function0;
        this.icon = function2;
        this.iconPosition = i;
        this.labelProgress = function02;
        this.label = function22;
        this.dimension1 = f;
        this.dimension2 = f2;
        this.dimension3 = f3;
        this.dimension4 = f4;
        this.dimension5 = f5;
        this.dimension6 = f6;
        this.dimension7 = f7;
        this.dimension8 = f8;
        this.changed = i2;
        this.changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Composer comes after the last dimension and before the two masks.
        NavigationItemKt.a(this.interactionSource, this.indicatorColor, this.indicatorShape, this.indicatorProgress, this.icon, this.iconPosition, this.labelProgress, this.label, this.dimension1, this.dimension2, this.dimension3, this.dimension4, this.dimension5, this.dimension6, this.dimension7, this.dimension8, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}

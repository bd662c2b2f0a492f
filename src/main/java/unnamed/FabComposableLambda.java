/*
 * Rebuilds one of four Material 3 floating action button calls from arguments captured at
 * construction. The variant depends on kind: 0 is large, 1 small, 2 regular, and any other value
 * the extended button. Every variant receives the same onClick, modifier, shape, two color longs,
 * elevation, interaction source and content, plus the changed and default masks; only the function
 * type of the content differs. Unlike the other multi-kind classes in this package, kind comes
 * from the last constructor argument, so the caller picks the variant.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FabComposableLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final Function content;
    public final int changed;
    public final int defaults;

    /**
     * The last three parameters are not in field order: i is changed, i2 is defaults and i3 is
     * kind. Swapping them would select the wrong variant or pass wrong masks.
     */
    public FabComposableLambda(Function0 function0, Modifier modifier, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, MutableInteractionSource mutableInteractionSource, Function function2, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = floatingActionButtonElevation;
        this.interactionSource = mutableInteractionSource;
        // content is stored as the general Function so it can hold either the Function2 used by
        // kinds 0 to 2 or the Function3 used by the extended button. A content of the wrong
        // function type for the chosen kind fails with ClassCastException in invoke.
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                final Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Function2 function2 = (Function2) this.content;
                Modifier modifier = this.modifier;
                FloatingActionButtonKt.LargeFloatingActionButton_X_z6DiA(this.onClick, modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 1:
                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Function2 function22 = (Function2) this.content;
                Modifier modifier2 = this.modifier;
                FloatingActionButtonKt.SmallFloatingActionButton_X_z6DiA(this.onClick, modifier2, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, function22, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 2:
                final Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                Function2 function23 = (Function2) this.content;
                Modifier modifier3 = this.modifier;
                FloatingActionButtonKt.FloatingActionButton_X_z6DiA(this.onClick, modifier3, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, function23, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            // Every kind other than 0, 1 and 2 ends here. A kind of, say, 7 also draws the
            // extended button and expects content to be a Function3.
            default:
                final Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                FloatingActionButtonKt.ExtendedFloatingActionButton_X_z6DiA(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, (Function3) this.content, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        // Unit is returned after any branch, because Function2 must return a value.
        return Unit.INSTANCE;
    }
}

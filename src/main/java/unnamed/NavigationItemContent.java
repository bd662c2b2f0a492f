/*
 * Captures the arguments of NavigationItemKt.d so that item can be drawn again later as a Compose
 * restart lambda; invoke replays them in constructor order with the given Composer.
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

public final class NavigationItemContent implements Function2 {
    public final Function0 onClick;
    public final Function2 icon;
    public final Function2 badge;
    public final Shape shape;
    /**
     * changedFlags is an ordinary argument, passed fifth between icon and badge; only
     * changedFlags2 and changedFlags3 are used as flag words.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final InteractionSource interactionSource;
    /**
     * The five floats travel as one run after onClick, in the order horizontalPadding,
     * verticalPadding, iconSpacing, labelSpacing, indicatorSpacing. Reordering the constructor
     * parameters therefore changes which value reaches each slot.
     */
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float iconSpacing;
    public final float labelSpacing;
    public final float indicatorSpacing;
    /**
     * containerColor is a packed long and goes second, right after interactionSource.
     */
    public final long containerColor;

    public NavigationItemContent(InteractionSource interactionSource, long j, Shape shape, Function2 function2, int i, Function2 function22, Function0 function0, float f, float f2, float f3, float f4, float f5, int i2, int i3) {
        this.interactionSource = interactionSource;
        this.containerColor = j;
        this.shape = shape;
        this.icon = function2;
        this.changedFlags = i;
        this.badge = function22;
        this.onClick = function0;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.iconSpacing = f3;
        this.labelSpacing = f4;
        this.indicatorSpacing = f5;
        this.changedFlags2 = i2;
        this.changedFlags3 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The integer argument is unboxed and discarded; only the flags captured at construction
        // reach the call.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both flag words go through updateChangedFlags, the first with bit 0 set.
        NavigationItemKt.d(this.interactionSource, this.containerColor, this.shape, this.icon, this.changedFlags, this.badge, this.onClick, this.horizontalPadding, this.verticalPadding, this.iconSpacing, this.labelSpacing, this.indicatorSpacing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3));
        return Unit.INSTANCE;
    }
}

/*
 * Captures every argument of one wide navigation rail call so the call can be run later as a
 * Function2 composable body. When Compose invokes it, all stored fields are passed, in their
 * declared order, to WideNavigationRailKt.a together with the incoming composer, and Unit is
 * returned. The instance is immutable, so each invocation replays identical arguments.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WideNavigationRailContent implements Function2 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Animatable animatable;
    public final RailPredictiveBackState predictiveBackState;
    public final Function2 leadingSlot;
    public final Modifier modifier;
    public final ModalWideNavigationRailState state;
    public final WideNavigationRailColors colors;
    public final Shape shape;
    public final float dimension;
    public final Function2 middleSlot;
    public final WindowInsets windowInsets;
    public final boolean trailingFlag;
    public final Arrangement.Vertical verticalArrangement;
    public final Function2 contentSlot;
    /**
     * Passed on as the change flags in place of the int that invoke receives.
     */
    public final int changed;
    /**
     * Passed on alongside changed as the final argument of the call.
     */
    public final int defaults;

    public WideNavigationRailContent(boolean z, boolean z2, Animatable animatable, RailPredictiveBackState railPredictiveBackState, Function2 function2, Modifier modifier, ModalWideNavigationRailState modalWideNavigationRailState, WideNavigationRailColors wideNavigationRailColors, Shape shape, float f, Function2 function22, WindowInsets windowInsets, boolean z3, Arrangement.Vertical vertical, Function2 function23, int i, int i2) {
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.animatable = animatable;
        this.predictiveBackState = railPredictiveBackState;
        this.leadingSlot = function2;
        this.modifier = modifier;
        this.state = modalWideNavigationRailState;
        this.colors = wideNavigationRailColors;
        this.shape = shape;
        this.dimension = f;
        this.middleSlot = function22;
        this.windowInsets = windowInsets;
        this.trailingFlag = z3;
        this.verticalArrangement = vertical;
        this.contentSlot = function23;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The second argument is only null-checked; the stored changed and defaults are what reach the
     * call, not its value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order must match WideNavigationRailKt.a exactly, since several neighbouring
        // parameters share a type, such as the three booleans and the three Function2 slots, and a
        // swap would still compile.
        WideNavigationRailKt.a(this.primaryFlag, this.secondaryFlag, this.animatable, this.predictiveBackState, this.leadingSlot, this.modifier, this.state, this.colors, this.shape, this.dimension, this.middleSlot, this.windowInsets, this.trailingFlag, this.verticalArrangement, this.contentSlot, composer, this.changed, this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Holds every argument of one MenuKt.DropdownMenuContent_Qj0Zi0g call so that Compose can replay
 * it as a two-argument function. invoke uses the Composer given at that point and drops the boxed
 * second argument after unboxing it. It passes the stored flag word with its lowest bit set,
 * through updateChangedFlags, and returns Unit.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuContent implements Function2 {
    public final Modifier modifier;
    /**
     * The transition and origin state objects are kept as the same references the constructor got,
     * so the replayed call sees whatever they hold when invoke runs.
     */
    public final MutableTransitionState expandedState;
    public final MutableState transformOriginState;
    public final ScrollState scrollState;
    public final Shape shape;
    /**
     * The color is kept as its raw long value and forwarded without change.
     */
    public final long containerColor;
    public final float tonalElevation;
    public final float shadowElevation;
    public final BorderStroke border;
    public final Function3 content;
    /**
     * For example, a stored changed of 2 reaches the menu call as updateChangedFlags(3).
     */
    public final int changed;

    public DropdownMenuContent(Modifier modifier, MutableTransitionState expandedState, MutableState transformOriginState, ScrollState scrollState, Shape shape, long containerColor, float tonalElevation, float shadowElevation, BorderStroke border, Function3 content, int changed) {
        this.modifier = modifier;
        this.expandedState = expandedState;
        this.transformOriginState = transformOriginState;
        this.scrollState = scrollState;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.border = border;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A non-Integer second argument throws ClassCastException during the unboxing just above,
        // before the menu call is made.
        MenuKt.DropdownMenuContent_Qj0Zi0g(this.modifier, this.expandedState, this.transformOriginState, this.scrollState, this.shape, this.containerColor, this.tonalElevation, this.shadowElevation, this.border, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Acts as a Compose restart lambda for navigation event handlers. It keeps the state, the enabled
 * flag, two callbacks and the flag words. Each invoke with a Composer re-runs
 * NavigationForwardHandler for kind 0, or NavigationBackHandler for any other kind, with the same
 * arguments in the same order. The Integer second argument is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationHandlerContent implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;
    public final NavigationEventState state;
    public final Function0 primaryCallback;
    public final Function0 secondaryCallback;

    /**
     * The kind is the last constructor argument but is stored first; the two flag words come just
     * before it.
     */
    public NavigationHandlerContent(NavigationEventState navigationEventState, boolean z, Function0 function0, Function0 function02, int i, int i2, int i3) {
        this.kind = i3;
        this.state = navigationEventState;
        this.enabled = z;
        this.primaryCallback = function0;
        this.secondaryCallback = function02;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NavigationEventState navigationEventState = this.state;
                Function0 function0 = this.primaryCallback;
                Function0 function02 = this.secondaryCallback;
                // The low bit of changedFlags is set before updateChangedFlags, and defaultFlags
                // is passed unchanged.
                NavigationEventHandlerKt.NavigationForwardHandler(navigationEventState, this.enabled, function0, function02, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                NavigationEventState navigationEventState2 = this.state;
                Function0 function03 = this.primaryCallback;
                Function0 function04 = this.secondaryCallback;
                // Same arguments and flag handling as the forward branch; only the target
                // composable differs.
                NavigationEventHandlerKt.NavigationBackHandler(navigationEventState2, this.enabled, function03, function04, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}

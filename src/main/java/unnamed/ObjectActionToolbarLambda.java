/*
 * Re-issues a call to ObjectActionToolbarKt.ObjectActionToolbar with its twelve captured
 * arguments, as a function of a composer and an int, which is the form Compose uses to run a
 * composable again after its scope is invalidated. The incoming int is only cast; the flag values
 * in the call come from the three stored words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.skyview.presentation.components.ObjectActionToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObjectActionToolbarLambda implements Function2 {
    public final boolean enabled1;
    public final boolean enabled2;
    public final boolean enabled3;
    public final boolean enabled4;
    /**
     * The six callbacks are passed in declaration order; onAction6 comes after modifier and flag,
     * matching the call's argument order.
     */
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Modifier modifier;
    public final boolean flag;
    public final Function0 onAction6;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public ObjectActionToolbarLambda(boolean enabled1, boolean enabled2, boolean enabled3, boolean enabled4, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, Modifier modifier, boolean flag, Function0 onAction6, int changedFlags, int changedFlags2, int changedFlags3) {
        this.enabled1 = enabled1;
        this.enabled2 = enabled2;
        this.enabled3 = enabled3;
        this.enabled4 = enabled4;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.modifier = modifier;
        this.flag = flag;
        this.onAction6 = onAction6;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The first flag word gets bit 0 set before going through RecomposeScopeImplKt.a. The
        // second goes through RecomposeScopeImplKt.a without that bit, and the third is passed
        // directly.
        ObjectActionToolbarKt.ObjectActionToolbar(this.enabled1, this.enabled2, this.enabled3, this.enabled4, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.modifier, this.flag, this.onAction6, (Composer) obj, RecomposeScopeImplKt.a(this.changedFlags | 1), RecomposeScopeImplKt.a(this.changedFlags2), this.changedFlags3);
        return Unit.INSTANCE;
    }
}

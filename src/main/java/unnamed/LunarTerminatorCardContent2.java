/*
 * Re-runs LunarTerminatorContent with the scroll state, fraction, expanded flag and modifier
 * captured at construction, for Compose to call with a Composer and an Integer. It keeps no state
 * beyond these final fields and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LunarTerminatorCardContent2 implements Function2 {
    public final ScrollState scrollState;
    public final float fraction;
    public final boolean isExpanded;
    public final Modifier modifier;
    public final int changed;
    public final int changedInput;

    public LunarTerminatorCardContent2(ScrollState scrollState, float fraction, boolean isExpanded, Modifier modifier, int changed, int changedInput) {
        this.scrollState = scrollState;
        this.fraction = fraction;
        this.isExpanded = isExpanded;
        this.modifier = modifier;
        this.changed = changed;
        this.changedInput = changedInput;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer; a wrong type throws ClassCastException
     * and a null obj2 throws NullPointerException before the content is called. The Integer's
     * value is not used.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Like the other holders here, changed is passed with bit 0 forced
        // and through updateChangedFlags.
        LunarTerminatorCardKt.LunarTerminatorContent(this.scrollState, this.fraction, this.isExpanded, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedInput);
        return Unit.INSTANCE;
    }
}

/*
 * Holds every argument of one MOAdaptiveContentFrame call so the call can be repeated with the
 * same values. invoke receives a Composer and an Integer, casts the Integer only to check its
 * type, and issues the call again with the stored modifier, paddings and content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOAdaptiveLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AdaptiveContentFrameWrapper implements Function2 {
    public final Modifier modifier;
    public final float startPadding;
    public final float endPadding;
    public final float topPadding;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public AdaptiveContentFrameWrapper(Modifier modifier, float startPadding, float endPadding, float topPadding, Function3 function3, int changed, int defaults) {
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.content = function3;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // changed | 1 sets the lowest flag bit before updateChangedFlags adjusts the word.
        // defaults is handed on exactly as stored.
        MOAdaptiveLayoutKt.MOAdaptiveContentFrame_z_eaty8(this.modifier, this.startPadding, this.endPadding, this.topPadding, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Replays one LunarTerminatorCard call with arguments captured at construction, taking the
 * Composer and changed flag as the two invoke arguments and returning Unit.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Has a single behavior, so unlike most wrappers here it needs no variant field.
 */
public final class LunarTerminatorCardContent implements Function2 {
    public final LunarFeatureIllumination illumination;
    public final ImageBitmap bitmap;
    public final boolean enabled;
    public final ScrollState scrollState;
    public final float scale;
    public final boolean expanded;
    public final Function1 onAction;
    public final Modifier modifier;
    /**
     * Flag word captured from the caller; at invoke a captured 2 reaches the card as
     * updateChangedFlags(3).
     */
    public final int changed;
    /**
     * Default mask forwarded to the card untouched.
     */
    public final int defaults;

    /**
     * Parameter order matches LunarTerminatorCard's own order, with the two flag words last, so
     * the replay passes each value back in place.
     */
    public LunarTerminatorCardContent(LunarFeatureIllumination illumination, ImageBitmap bitmap, boolean enabled, ScrollState scrollState, float scale, boolean expanded, Function1 onAction, Modifier modifier, int changed, int defaults) {
        this.illumination = illumination;
        this.bitmap = bitmap;
        this.enabled = enabled;
        this.scrollState = scrollState;
        this.scale = scale;
        this.expanded = expanded;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed is forwarded with the force bit set and its flags updated; defaults is forwarded as
        // captured. The flag handed to invoke is not
        // forwarded, but it is still cast to Integer, so any other type throws ClassCastException.
        LunarTerminatorCardKt.LunarTerminatorCard(this.illumination, this.bitmap, this.enabled, this.scrollState, this.scale, this.expanded, this.onAction, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

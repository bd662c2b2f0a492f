/*
 * Captures the arguments of one LunarLandingSitesCardKt.lunarLandingSiteRowUpdate call and replays
 * it when invoked with a Composer and an Integer. The site, image, selection flag, scroll state,
 * scale, selection callback and modifier go through unchanged, so each replay uses the values that
 * were current when this object was built.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import com.sollazo.mobileobservatorypro.astronomy.LunarLandingSite;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LandingSitesCardLambda implements Function2 {
    public final LunarLandingSite site;
    public final ImageBitmap image;
    public final boolean selected;
    public final ScrollState scrollState;
    public final float scale;
    /**
     * The callback is only stored and forwarded; this class never calls it.
     */
    public final Function1 onSiteSelected;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public LandingSitesCardLambda(LunarLandingSite site, ImageBitmap image, boolean selected, ScrollState scrollState, float scale, Function1 onSiteSelected, Modifier modifier, int changed, int defaults) {
        this.site = site;
        this.image = image;
        this.selected = selected;
        this.scrollState = scrollState;
        this.scale = scale;
        this.onSiteSelected = onSiteSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer argument throws ClassCastException here. A null or non-Integer second
        // argument throws on the next line.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed gets the force bit and goes through updateChangedFlags; defaults is passed as
        // captured. The
        // composer goes before changed and defaults.
        LunarLandingSitesCardKt.lunarLandingSiteRowUpdate(this.site, this.image, this.selected, this.scrollState, this.scale, this.onSiteSelected, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

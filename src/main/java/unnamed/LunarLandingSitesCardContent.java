/*
 * Holds every argument of one LunarLandingSitesCard call and replays it when invoked with a
 * composer. The Object-typed invoke unboxes the changed value, calls the typed invoke and returns
 * Unit. The typed invoke forwards the captured values in constructor order, then the composer and
 * flags.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LunarLandingSitesCardContent implements Function2 {
    public final Modifier $modifier;
    public final float $alpha;
    public final float $aspectRatio;
    public final float $overlayAlpha;
    public final Bitmap $image;
    public final float $padding;
    /**
     * Changed flags from the captured call; invoke sets bit 0 and re-encodes them with
     * updateChangedFlags before forwarding.
     */
    public final int $$changed1;
    /**
     * Forwarded unchanged as the last argument of LunarLandingSitesCard.
     */
    public final int $$default;

    public LunarLandingSitesCardContent(Modifier modifier, float alpha, float aspectRatio, float overlayAlpha, Bitmap image, float padding, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$alpha = alpha;
        this.$aspectRatio = aspectRatio;
        this.$overlayAlpha = overlayAlpha;
        this.$image = image;
        this.$padding = padding;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        this.invoke(((Composer)composer), ((int)(((Integer)changed))));
        return Unit.INSTANCE;
    }

    /**
     * The changed parameter is not read; only the captured flags reach LunarLandingSitesCard.
     */
    public final void invoke(Composer composer, int changed) {
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
        LunarLandingSitesCardKt.LunarLandingSitesCard(this.$modifier, this.$alpha, this.$aspectRatio, this.$overlayAlpha, this.$image, this.$padding, composer, updatedChanged, this.$$default);
    }
}

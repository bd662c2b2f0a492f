/*
 * Re-runs FeaturedEventBanner with the banner arguments saved at construction, as a Function2 that
 * takes a Composer and an int. The two switch arms make the identical call, so branchIndex does
 * not affect the result. The saved changed mask goes through updateChangedFlags with bit 0 set,
 * and the defaults mask is passed unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.menu.domain.model.FeaturedEvent;
import com.sollazo.feature.menu.presentation.components.FeaturedEventBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeaturedEventBannerLambda implements Function2 {
    /**
     * Chooses a switch arm in invoke, but both arms produce the same call for any value.
     */
    public final int branchIndex;
    public final FeaturedEvent featuredEvent;
    public final Modifier modifier;
    public final Bitmap bitmap;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int index;
    public final Function0 onClick;
    public final int changed;
    /**
     * Passed straight to FeaturedEventBanner without updateChangedFlags, unlike changed.
     */
    public final int defaults;

    /**
     * branchIndex comes last, after the two Compose masks. The other arguments keep the order
     * FeaturedEventBanner takes them in, so a change here must also be made in both calls.
     */
    public FeaturedEventBannerLambda(FeaturedEvent featuredEvent, Modifier modifier, Bitmap bitmap, boolean firstFlag, boolean secondFlag, int index, Function0 onClick, int changed, int defaults, int branchIndex) {
        this.branchIndex = branchIndex;
        this.featuredEvent = featuredEvent;
        this.modifier = modifier;
        this.bitmap = bitmap;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        switch (this.branchIndex) {
            case 0: {
                // The first argument must be a Composer, or the cast throws ClassCastException
                // before the banner call.
                Composer composer = (Composer) obj;
                ((Number) flags).intValue();
                FeaturedEventBannerKt.FeaturedEventBanner(this.featuredEvent, this.modifier, this.bitmap, this.firstFlag, this.secondFlag, this.index, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) flags).intValue();
                FeaturedEventBannerKt.FeaturedEventBanner(this.featuredEvent, this.modifier, this.bitmap, this.firstFlag, this.secondFlag, this.index, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}

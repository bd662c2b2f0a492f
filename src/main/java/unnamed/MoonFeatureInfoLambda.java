/*
 * Holds the arguments of one FeatureInfoContent call and repeats that call each time it is invoked
 * with a composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.astronomy.LunarFeatureType;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfoDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the lunar feature info composable.
 */
public final class MoonFeatureInfoLambda implements Function2 {
    /**
     * longitude and latitude stay doubles and the offset and size values stay floats, and all of
     * them are passed in declaration order.
     */
    public final double longitude;
    public final double latitude;
    public final String title;
    public final LunarFeatureType featureType;
    public final float offsetX;
    public final float offsetY;
    public final float sizeX;
    public final float sizeY;
    /**
     * The flag word captured at the call site; e.g. a captured 4 reaches updateChangedFlags as 5.
     */
    public final int changed;

    public MoonFeatureInfoLambda(double longitude, double latitude, String title, LunarFeatureType featureType, float offsetX, float offsetY, float sizeX, float sizeY, int changed) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.featureType = featureType;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.changed = changed;
    }

    /**
     * The captured changed is forwarded through updateChangedFlags with bit 0 set; the invoke
     * argument is only checked to be a non-null Integer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer argument fails this cast, and there is no fallback path.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Returns Unit after the call; nothing the composable produces is kept here.
        MoonFeatureInfoDialogKt.FeatureInfoContent(this.longitude, this.latitude, this.title, this.featureType, this.offsetX, this.offsetY, this.sizeX, this.sizeY, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

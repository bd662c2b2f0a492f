package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that redraws CoordinatesSummary with the captured latitude, longitude,
 * elevation and modifier.
 */
public final class AstroCalculatorsScreenContent2 implements Function2 {
    public final double latitude;
    public final double longitude;
    public final double elevation;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultsBits;

    public AstroCalculatorsScreenContent2(double latitude, double longitude, double elevation, Modifier modifier, int changedBits, int defaultsBits) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change flags get bit 0 set and go through updateChangedFlags; the default flags are
        // passed as captured. The Int argument is only
        // cast, so a null one throws.
        AstroCalculatorsScreenKt.CoordinatesSummary(this.latitude, this.longitude, this.elevation, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
        return Unit.INSTANCE;
    }
}

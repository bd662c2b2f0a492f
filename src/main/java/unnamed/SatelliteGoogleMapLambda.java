/*
 * Captures a satellite, modifier, view model and Compose flag values so that one of two
 * SatelliteGoogleMapCardKt composables can be replayed as a (Composer, Integer) function. kind
 * chooses the composable when invoke() runs. Both branches pass the same stored values in the same
 * order and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteGoogleMapCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteGoogleMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SatelliteGoogleMapLambda implements Function2 {
    public final int changedBits;
    /**
     * This value is passed unchanged to whichever composable runs.
     */
    public final int forceBits;
    // Selects which composable invoke() calls.
    public final int kind;
    public final Modifier modifier;
    public final ArtificialSatelliteObject satellite;
    public final SatelliteGoogleMapViewModel viewModel;

    /**
     * kind is taken last but stored first. It only changes which branch invoke() runs, not how the
     * other fields are passed.
     */
    public SatelliteGoogleMapLambda(ArtificialSatelliteObject satellite, Modifier modifier, SatelliteGoogleMapViewModel viewModel, int changedBits, int forceBits, int kind) {
        this.kind = kind;
        this.satellite = satellite;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
        this.forceBits = forceBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int forceBits = this.forceBits;
        int changedBits = this.changedBits;
        Modifier modifier = this.modifier;
        SatelliteGoogleMapViewModel viewModel = this.viewModel;
        ArtificialSatelliteObject satellite = this.satellite;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming flag argument is only type-checked by the cast above and then
                // dropped. The callee gets the stored changedBits with bit 0 set and run through
                // updateChangedFlags, plus forceBits unchanged.
                SatelliteGoogleMapCardKt.SatelliteGoogleMapCard(satellite, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), forceBits);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Any kind other than 0 lands here. The stored flags pass through updateChangedFlags
                // with bit 0 set, as above.
                SatelliteGoogleMapCardKt.LegacySatelliteGoogleMapCardPreview(this.satellite, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), forceBits);
                return unit;
            }
        }
    }
}

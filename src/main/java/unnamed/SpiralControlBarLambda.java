/*
 * Re-invokes one of three control bar composables with the two booleans, three callbacks, modifier
 * and default mask captured at construction. Kind 0 calls GalileanSatellitesControlBar, kind 1
 * calls GalileanSatellitesSpiralControlBar, and any other kind calls SaturnMoonsSpiralControlBar.
 * Unit is returned in every case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.GalileanSatellitesControlBarKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.GalileanSatellitesSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.components.SaturnMoonsSpiralControlBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpiralControlBarLambda implements Function2 {
    public final int kind;

    /**
     * firstState and secondState are passed in that order as the first two arguments of whichever
     * composable is chosen, so swapping them in the constructor swaps them in the callee.
     */
    public final boolean firstState;

    public final boolean secondState;

    /**
     * The three actions are forwarded in their constructor order, first, second and then third.
     */
    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Modifier modifier;

    public final int changedFlags;

    public final int defaultFlags;

    public SpiralControlBarLambda(boolean firstState, boolean secondState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed word is computed once before the switch, so it is evaluated even if a cast
        // below throws; with a captured 2, every branch receives updateChangedFlags(3).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                GalileanSatellitesControlBarKt.GalileanSatellitesControlBar(this.firstState, this.secondState, this.firstAction, this.secondAction, this.thirdAction, this.modifier, composer, changed, this.defaultFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                GalileanSatellitesSpiralControlBarKt.GalileanSatellitesSpiralControlBar(this.firstState, this.secondState, this.firstAction, this.secondAction, this.thirdAction, this.modifier, composer, changed, this.defaultFlags);
                break;
            }
            // Kind 2, and any value other than 0 and 1, reaches the Saturn moons bar.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SaturnMoonsSpiralControlBarKt.SaturnMoonsSpiralControlBar(this.firstState, this.secondState, this.firstAction, this.secondAction, this.thirdAction, this.modifier, composer, changed, this.defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

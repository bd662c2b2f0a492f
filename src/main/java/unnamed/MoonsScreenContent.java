/*
 * Holds every argument of a moon screen's content body and, when invoked with a Composer and an
 * int, forwards them all in the same order. Variant 0 casts uiState to GalileanSatellitesUiState
 * and calls GalileanSatellitesScreenKt.contentBody. Any other variant casts it to
 * SaturnMoonsUiState and calls SaturnMoonsScreenKt.contentBody. The two targets take the same
 * parameter list, so one set of fields serves both, and uiState is typed Object so that it can
 * hold either state class.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.GalileanSatellitesUiState;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.model.SaturnMoonsUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MoonsScreenContent implements Function2 {
    /**
     * 0 selects the Galilean screen; every other value selects the Saturn screen.
     */
    public final int variant;
    public final boolean flag;
    /**
     * Must match the variant. A SaturnMoonsUiState under variant 0, or a Galilean state under any
     * other variant, fails the cast with a ClassCastException when invoked.
     */
    public final Object uiState;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final TimeStep timeStep;
    public final boolean otherFlag;
    public final String text;
    public final Function1 valueCallback;
    public final Function2 slot;
    public final Function0 fifthAction;
    public final Function3 scopedSlot;
    public final Function0 sixthAction;
    public final Function0 seventhAction;

    /**
     * variant comes last in the parameter list but is stored first. The other arguments keep the
     * order both contentBody functions expect.
     */
    public MoonsScreenContent(boolean flag, Object uiState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, TimeStep timeStep, boolean otherFlag, String text, Function1 valueCallback, Function2 slot, Function0 fifthAction, Function3 scopedSlot, Function0 sixthAction, Function0 seventhAction, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.uiState = uiState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.timeStep = timeStep;
        this.otherFlag = otherFlag;
        this.text = text;
        this.valueCallback = valueCallback;
        this.slot = slot;
        this.fifthAction = fifthAction;
        this.scopedSlot = scopedSlot;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int i = this.variant;
        Object uiState = this.uiState;
        switch (i) {
            case 0: {
                GalileanSatellitesUiState galileanSatellitesUiState = (GalileanSatellitesUiState) uiState;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // Whatever contentBody returns is passed back to the caller unchanged.
                return GalileanSatellitesScreenKt.contentBody(this.flag, galileanSatellitesUiState, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.timeStep, this.otherFlag, this.text, this.valueCallback, this.slot, this.fifthAction, this.scopedSlot, this.sixthAction, this.seventhAction, composer, intValue);
            }
            default: {
                SaturnMoonsUiState saturnMoonsUiState = (SaturnMoonsUiState) uiState;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // Mirrors the Galilean call argument for argument, so a parameter added to one
                // contentBody must be added to both branches and to the fields.
                return SaturnMoonsScreenKt.contentBody(this.flag, saturnMoonsUiState, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.timeStep, this.otherFlag, this.text, this.valueCallback, this.slot, this.fifthAction, this.scopedSlot, this.sixthAction, this.seventhAction, composer, intValue);
            }
        }
    }
}

/*
 * Holds every argument of one showBinocularsParametersContent call and, when invoked with a
 * Composer and an Integer, repeats that call with the same values. Five doubles, two flags, four
 * change callbacks and one action pass through unchanged and in their original order; only the two
 * int flag words are adjusted on the way.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsScreenContent implements Function2 {
    public final double firstInput;
    public final double secondInput;
    public final double thirdInput;
    public final double fourthInput;
    public final double fifthInput;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onFirstInputChange;
    public final Function1 onSecondInputChange;
    public final Function1 onThirdInputChange;
    public final Function1 onFourthInputChange;
    public final Function0 onAction;
    /**
     * changed and defaultMask are the flag words captured from the original call. invoke passes
     * both through RecomposeScopeImplKt.updateChangedFlags, with bit 0 of changed forced on first.
     */
    public final int changed;
    public final int defaultMask;

    public AstroCalculatorsScreenContent(double firstInput, double secondInput, double thirdInput, double fourthInput, double fifthInput, boolean firstFlag, boolean secondFlag, Function1 onFirstInputChange, Function1 onSecondInputChange, Function1 onThirdInputChange, Function1 onFourthInputChange, Function0 onAction, int changed, int defaultMask) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onFirstInputChange = onFirstInputChange;
        this.onSecondInputChange = onSecondInputChange;
        this.onThirdInputChange = onThirdInputChange;
        this.onFourthInputChange = onFourthInputChange;
        this.onAction = onAction;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The incoming Integer is only cast and null-checked on the next line; its value is never
        // used, so the flags sent on come solely from the stored fields.
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // Example: with changed 0 and defaultMask 0, the callee gets updateChangedFlags(1) and
        // updateChangedFlags(0). With changed 6 it gets updateChangedFlags(7), since 6 | 1 = 7,
        // while an odd value such as 5 stays 5.
        AstroCalculatorsScreenKt.showBinocularsParametersContent(this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.firstFlag, this.secondFlag, this.onFirstInputChange, this.onSecondInputChange, this.onThirdInputChange, this.onFourthInputChange, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultMask));
        return Unit.INSTANCE;
    }
}

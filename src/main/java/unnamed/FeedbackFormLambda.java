/*
 * Holds the full argument list of one of two composables and replays it against a composer on
 * invocation. The constructor taking an AppFeedbackUiState sets kind 0 and leads to the feedback
 * screen content; the constructor taking thirteen strings sets kind 1 and leads to
 * SolarSystemEphemerisCard. Both constructors store into the same Object slots, so invoke must
 * cast each slot back to the type the matching constructor put there. The captured flag words are
 * reapplied on each call instead of the changed value supplied by the caller.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SolarSystemEphemerisCardKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared slots hold different argument types depending on the kind.
public final class FeedbackFormLambda implements Function2 {

    /**
     * Fixed by the constructor used: 0 for the feedback form and 1 for the ephemeris card. invoke
     * treats anything but 0 as the card.
     */
    public final int kind;
    /**
     * Holds uiState under kind 0 and the fifth string under kind 1.
     */
    public final Object firstSlot;
    /**
     * The four typed text fields hold the first four texts under both kinds, so they need no cast.
     */
    public final String firstText;
    /**
     * Slots second to fifth hold the four change callbacks under kind 0 and the sixth to ninth
     * strings under kind 1.
     */
    public final Object secondSlot;
    public final String secondText;
    public final Object thirdSlot;
    public final String thirdText;
    public final Object fourthSlot;
    public final String fourthText;
    public final Object fifthSlot;
    /**
     * Slots sixth to eighth hold the first three action callbacks under kind 0 and the tenth to
     * twelfth strings under kind 1.
     */
    public final Object sixthSlot;
    public final Object seventhSlot;
    public final Object eighthSlot;
    /**
     * Holds the SnackbarHostState under kind 0 and the Function3 content under kind 1.
     */
    public final Object tenthSlot;
    public final Modifier modifier;
    /**
     * Holds the fourth action callback under kind 0 and the thirteenth string under kind 1. It
     * sits after tenthSlot in declaration order, so match slots by name when editing.
     */
    public final Object ninthSlot;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public FeedbackFormLambda(String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText, String tenthText, String eleventhText, String twelfthText, String thirteenthText, Modifier modifier, Function3 content, int changedFlags, int changedFlags1, int changedFlags2) {
        this.kind = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        // From here on, strings past the fourth go into Object slots. The default branch of invoke
        // reads them back in the same order, for example ninthText from fifthSlot.
        this.firstSlot = fifthText;
        this.secondSlot = sixthText;
        this.thirdSlot = seventhText;
        this.fourthSlot = eighthText;
        this.fifthSlot = ninthText;
        this.sixthSlot = tenthText;
        this.seventhSlot = eleventhText;
        this.eighthSlot = twelfthText;
        this.ninthSlot = thirteenthText;
        this.modifier = modifier;
        // The content lambda shares tenthSlot with the snackbar state that the other constructor
        // stores.
        this.tenthSlot = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object tenth = this.tenthSlot;
        Object ninth = this.ninthSlot;
        Object eighth = this.eighthSlot;
        Object seventh = this.seventhSlot;
        Object sixth = this.sixthSlot;
        Object fifth = this.fifthSlot;
        Object fourth = this.fourthSlot;
        Object third = this.thirdSlot;
        Object second = this.secondSlot;
        Object first = this.firstSlot;
        // A slot cast that does not match what the constructor stored throws ClassCastException.
        // Any change to one constructor's slot layout must be mirrored in the matching branch
        // here.
        switch (kind) {
            case 0:
                AppFeedbackUiState appFeedbackUiState = (AppFeedbackUiState) first;
                Function1 onFirstChange = (Function1) second;
                Function1 onSecondChange = (Function1) third;
                Function1 onThirdChange = (Function1) fourth;
                Function1 onFourthChange = (Function1) fifth;
                Function0 onFirstAction = (Function0) sixth;
                Function0 onSecondAction = (Function0) seventh;
                Function0 onThirdAction = (Function0) eighth;
                SnackbarHostState snackbarHostState = (SnackbarHostState) tenth;
                Function0 onFourthAction = (Function0) ninth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The first flag word gets bit 1 and the second does not, but both pass through
                // updateChangedFlags; the third is passed unchanged. The caller's changed value is
                // only dereferenced by getClass.
                AppFeedbackScreenKt.screenContent(appFeedbackUiState, this.firstText, onFirstChange, this.secondText, onSecondChange, this.thirdText, onThirdChange, this.fourthText, onFourthChange, onFirstAction, onSecondAction, onThirdAction, snackbarHostState, this.modifier, onFourthAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.changedFlags2);
                return unit;
            default:
                String fifthText = (String) first;
                String sixthText = (String) second;
                String seventhText = (String) third;
                String eighthText = (String) fourth;
                String ninthText = (String) fifth;
                String tenthText = (String) sixth;
                String eleventhText = (String) seventh;
                String twelfthText = (String) eighth;
                String thirteenthText = (String) ninth;
                Function3 content = (Function3) tenth;
                Composer cardComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int cardFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int cardFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Flag handling matches the feedback branch: bit 1 and updateChangedFlags on the
                // first word, updateChangedFlags alone on the second, and the third as captured.
                SolarSystemEphemerisCardKt.SolarSystemEphemerisCard(this.firstText, this.secondText, this.thirdText, this.fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText, this.modifier, content, cardComposer, cardFlags, cardFlags1, this.changedFlags2);
                return unit;
        }
    }

    /**
     * Sets kind 0. ninthSlot and tenthSlot receive onFourthAction and snackbarHostState, and
     * invoke reads them back in that pairing.
     */
    public FeedbackFormLambda(AppFeedbackUiState uiState, String firstText, Function1 onFirstChange, String secondText, Function1 onSecondChange, String thirdText, Function1 onThirdChange, String fourthText, Function1 onFourthChange, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, SnackbarHostState snackbarHostState, Modifier modifier, Function0 onFourthAction, int changedFlags, int changedFlags1, int changedFlags2) {
        this.kind = 0;
        this.firstSlot = uiState;
        this.firstText = firstText;
        this.secondSlot = onFirstChange;
        this.secondText = secondText;
        this.thirdSlot = onSecondChange;
        this.thirdText = thirdText;
        this.fourthSlot = onThirdChange;
        this.fourthText = fourthText;
        this.fifthSlot = onFourthChange;
        this.sixthSlot = onFirstAction;
        this.seventhSlot = onSecondAction;
        this.eighthSlot = onThirdAction;
        this.tenthSlot = snackbarHostState;
        this.modifier = modifier;
        this.ninthSlot = onFourthAction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }
}

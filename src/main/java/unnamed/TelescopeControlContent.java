/*
 * Carries all of the telescope-control screen's inputs, thirty values in total, into one of two
 * layout composables in TelescopeControlScreenKt. Type 0 treats the first invoke argument as
 * PaddingValues and calls boxWithConstraintsContent, and any other type treats it as a
 * BoxWithConstraintsScope and calls wideBoxContent. Both calls receive the captured values in the
 * same order, followed by the scope or padding, the Composer and the caller's changed flags, and
 * the result of the target is returned.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TelescopeControlContent implements Function3 {
    /**
     * 0 selects the padding-values layout and every other value selects the wide layout; the two
     * expect a different first argument in invoke.
     */
    public final int type;
    public final boolean flag;
    /**
     * gotoTarget and gotoTargetDetails are captured as references at construction and never
     * reassigned, so a different target needs a new instance of this class.
     */
    public final GotoTarget gotoTarget;
    public final GotoTargetDetails gotoTargetDetails;
    public final TelescopeControlViewModel viewModel;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    /**
     * The three requesters are passed to both layouts as the same instances, because Java field
     * assignment does not copy them.
     */
    public final BringIntoViewRequester firstRequester;
    public final BringIntoViewRequester secondRequester;
    public final BringIntoViewRequester thirdRequester;
    public final Function0 seventhAction;
    /**
     * The State holders themselves are stored rather than their values, so each invoke passes the
     * live holders, and the target sees their values as they are at the time of that call.
     */
    public final MutableState firstMutableState;
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;
    public final State fifthState;
    public final State sixthState;
    public final State seventhState;
    public final State eighthState;
    public final State ninthState;
    public final State tenthState;
    public final State eleventhState;
    public final State twelfthState;
    public final MutableState secondMutableState;
    public final MutableState thirdMutableState;
    public final State thirteenthState;

    /**
     * type is the last parameter, and the thirty before it are in the same order as the target
     * calls, so a new input must be added to the constructor, to a field and to both calls at the
     * same position.
     */
    public TelescopeControlContent(boolean flag, GotoTarget gotoTarget, GotoTargetDetails gotoTargetDetails, TelescopeControlViewModel viewModel, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, BringIntoViewRequester firstRequester, BringIntoViewRequester secondRequester, BringIntoViewRequester thirdRequester, Function0 seventhAction, MutableState firstMutableState, State firstState, State secondState, State thirdState, State fourthState, State fifthState, State sixthState, State seventhState, State eighthState, State ninthState, State tenthState, State eleventhState, State twelfthState, MutableState secondMutableState, MutableState thirdMutableState, State thirteenthState, int type) {
        this.type = type;
        this.flag = flag;
        this.gotoTarget = gotoTarget;
        this.gotoTargetDetails = gotoTargetDetails;
        this.viewModel = viewModel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.seventhAction = seventhAction;
        this.firstMutableState = firstMutableState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.secondMutableState = secondMutableState;
        this.thirdMutableState = thirdMutableState;
        this.thirteenthState = thirteenthState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.type) {
            case 0:
                // A caller that passes a BoxWithConstraintsScope while type is 0 fails this cast,
                // and the reverse mismatch fails in the default branch.
                PaddingValues paddingValues = (PaddingValues) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                // The padding goes after all captured values and before the composer.
                return TelescopeControlScreenKt.boxWithConstraintsContent(this.flag, this.gotoTarget, this.gotoTargetDetails, this.viewModel, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.firstRequester, this.secondRequester, this.thirdRequester, this.seventhAction, this.firstMutableState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.secondMutableState, this.thirdMutableState, this.thirteenthState, paddingValues, composer, changed);
            default:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) p1;
                Composer composer2 = (Composer) p2;
                int changed2 = ((Number) p3).intValue();
                // The argument list is identical to case 0 apart from the scope, so type alone
                // switches between the two layouts.
                return TelescopeControlScreenKt.wideBoxContent(this.flag, this.gotoTarget, this.gotoTargetDetails, this.viewModel, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.firstRequester, this.secondRequester, this.thirdRequester, this.seventhAction, this.firstMutableState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.secondMutableState, this.thirdMutableState, this.thirteenthState, boxWithConstraintsScope, composer2, changed2);
        }
    }
}

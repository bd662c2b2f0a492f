/*
 * Binds two actions, a Modifier and two flag ints into a Function2 that composes one of four
 * two-button action areas, chosen by caseIndex. Each invoke casts the first argument to Composer
 * and null-checks the boxed Integer without using its value. It then calls the target with the
 * values captured at construction and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectListMembershipCardKt;
import com.sollazo.mobileobservatorypro.rating.RateAppBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda2 implements Function2 {

    /**
     * Values 0 to 2 select the feedback, membership and premium branches; every other value
     * selects the rating-sheet branch.
     */
    public final int caseIndex;

    public final Function0 firstAction;

    public final Function0 secondAction;
    public final Modifier modifier;
    /**
     * Captured at construction and forwarded on every call, so the Integer passed to invoke never
     * influences the flags a target receives.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public DialogContentLambda2(Function0 firstAction, Function0 secondAction, Modifier modifier, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.modifier;
        int defaultFlags = this.defaultFlags;
        int changedFlags = this.changedFlags;
        Function0 secondAction = this.secondAction;
        Function0 firstAction = this.firstAction;
        switch (i) {
            case 0:
                // getClass on the Integer serves only to throw on null; its value is discarded.
                Composer feedbackComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                AppFeedbackScreenKt.feedbackActions(firstAction, secondAction, modifier, feedbackComposer, changedFlags, defaultFlags);
                return unit;
            case 1:
                Composer membershipComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                ObjectListMembershipCardKt.membershipActions(firstAction, secondAction, modifier, membershipComposer, changedFlags, defaultFlags);
                return unit;
            case 2:
                Composer premiumComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                PremiumScreenKt.premiumActions(firstAction, secondAction, modifier, premiumComposer, changedFlags, defaultFlags);
                return unit;
            // Unlike the other three branches, this one sets the lowest bit of changedFlags and
            // passes the result through updateChangedFlags before calling the target.
            default:
                Composer rateComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                RateAppBottomSheetKt.RateAppSecondaryActions(firstAction, secondAction, modifier, rateComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
        }
    }
}

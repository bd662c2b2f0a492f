/*
 * Adapts one of two screen-building functions to a four-argument lambda shape by storing twelve
 * captured values up front and passing them, together with the four call-time arguments, when
 * invoked. Each constructor fixes the case index and fills the same twelve fields with values of
 * different types, which is why each field name lists both meanings. Case 0 builds the telescope
 * control navigation destination, and case 1 builds an observing-plan summary card. invoke casts
 * each field back to the type that its constructor stored.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ComposeScreenInvoker2 implements Function4 {
    /**
     * Only ever 0 or 1, because each constructor hard-codes it. The types stored in the fields
     * below are valid only for the matching index.
     */
    public final int caseIndex;
    public final Object premiumManagerOrAction;
    public final Object navControllerOrList;
    public final Function1 callback;
    /**
     * This and callback above are the only fields with the same role and type in both cases.
     */
    public final boolean flag;
    public final Object telescopeModelOrMetadata;
    public final Object contextOrText;
    public final Object analyticsOrLocale;
    public final Object positionManagerOrAction;
    public final Object stateOrAction;
    public final Object intStateOrAction;
    public final Object mutableStateOrAction;
    public final Object mutableStateOrText;

    /**
     * Plan summary constructor. The first Function0 goes into the field that otherwise holds the
     * premium manager. The four later actions fill the position, state and two mutable-state slots
     * in order, and otherText ends up in the last slot.
     */
    public ComposeScreenInvoker2(Function0 action, ObservingList observingList, ObservingPlanMetadata planMetadata, String text, Locale locale, boolean flag, Function1 callback, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, String otherText) {
        this.caseIndex = 1;
        this.premiumManagerOrAction = action;
        this.navControllerOrList = observingList;
        this.telescopeModelOrMetadata = planMetadata;
        this.contextOrText = text;
        this.analyticsOrLocale = locale;
        this.flag = flag;
        this.callback = callback;
        this.positionManagerOrAction = secondAction;
        this.stateOrAction = thirdAction;
        this.intStateOrAction = fourthAction;
        this.mutableStateOrAction = fifthAction;
        this.mutableStateOrText = otherText;
    }

    /**
     * Telescope constructor, storing its arguments in declaration order. Its parameter order
     * differs from the card constructor: callback and flag come third and fourth here but seventh
     * and sixth there. Matching the two constructors' parameters by position would therefore
     * mismatch fields.
     */
    public ComposeScreenInvoker2(PremiumStatusManager premiumStatusManager, NavHostController navHostController, Function1 callback, boolean flag, TelescopeControlViewModel telescopeControlViewModel, Context context, AnalyticsManager analyticsManager, JDPositionManager jdPositionManager, State state, MutableIntState mutableIntState, MutableState firstMutableState, MutableState secondMutableState) {
        this.caseIndex = 0;
        this.premiumManagerOrAction = premiumStatusManager;
        this.navControllerOrList = navHostController;
        this.callback = callback;
        this.flag = flag;
        this.telescopeModelOrMetadata = telescopeControlViewModel;
        this.contextOrText = context;
        this.analyticsOrLocale = analyticsManager;
        this.positionManagerOrAction = jdPositionManager;
        this.stateOrAction = state;
        this.intStateOrAction = mutableIntState;
        this.mutableStateOrAction = firstMutableState;
        this.mutableStateOrText = secondMutableState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.caseIndex) {
            case 0:
                // Case 0 expects p1 to be an AnimatedContentScope, p2 a NavBackStackEntry, p3 a
                // Composer and p4 a boxed Integer. The twelve stored values are passed first, in
                // field order.
                return MobileObservatoryAppKt.telescopeControlDestination((PremiumStatusManager) this.premiumManagerOrAction, (NavHostController) this.navControllerOrList, this.callback, this.flag, (TelescopeControlViewModel) this.telescopeModelOrMetadata, (Context) this.contextOrText, (AnalyticsManager) this.analyticsOrLocale, (JDPositionManager) this.positionManagerOrAction, (State) this.stateOrAction, (MutableIntState) this.intStateOrAction, (MutableState) this.mutableStateOrAction, (MutableState) this.mutableStateOrText, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Integer) p4).intValue());
            default:
                // The card case reads p2 as a boxed Boolean instead of a back stack entry, so one
                // invoke signature serves both shapes. Arguments of the wrong kind throw
                // ClassCastException, and a null p2 or p4 throws NullPointerException on unboxing.
                return ObservingListDetailScreenKt.planSummaryCardLambda((Function0) this.premiumManagerOrAction, (ObservingList) this.navControllerOrList, (ObservingPlanMetadata) this.telescopeModelOrMetadata, (String) this.contextOrText, (Locale) this.analyticsOrLocale, this.flag, this.callback, (Function0) this.positionManagerOrAction, (Function0) this.stateOrAction, (Function0) this.intStateOrAction, (Function0) this.mutableStateOrAction, (String) this.mutableStateOrText, (AnimatedContentScope) p1, ((Boolean) p2).booleanValue(), (Composer) p3, ((Integer) p4).intValue());
        }
    }
}

/*
 * Four-argument composable callback that serves three unrelated pieces of UI, chosen by the branch
 * number each constructor fixes. Branches 0 and 1 are navigation destinations: they receive an
 * AnimatedContentScope, a NavBackStackEntry, the Composer and the changed flags. They pass these,
 * with their captured dependencies, to the sky area search graph or the premium destination
 * content. Branch 2 renders one page of a what's-new pager and receives a PagerScope and a page
 * index instead. Captures sit in untyped slots, so each branch casts them back to the types its
 * constructor stored there.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WhatsNewDialogStyle;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.DatabaseObjectListGraphKt;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class DestinationContent implements Function4 {
    /**
     * Set to 0, 1 or 2 by the constructor used; invoke sends any value other than 0 and 1 to the
     * pager branch.
     */
    public final int branch;
    /**
     * The meaning of these slots depends on branch. The second constructor fills them in a
     * different order from the first, so the casts in invoke must match the constructor and not
     * the slot name.
     */
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object tertiaryArg;
    public final Object quaternaryArg;
    /**
     * The only typed capture; all three branches pass it through unchanged.
     */
    public final boolean isEnabled;
    public final Object extraArg;

    public DestinationContent(NavController navController, JDPositionManager jdPositionManager, AppNavigationState appNavigationState, Function3 function3, boolean isEnabled, Function1 function1) {
        this.branch = 0;
        this.primaryArg = navController;
        this.secondaryArg = jdPositionManager;
        this.tertiaryArg = appNavigationState;
        this.quaternaryArg = function3;
        this.isEnabled = isEnabled;
        this.extraArg = function1;
    }

    /**
     * Branch 1 puts the NavHostController in tertiaryArg and the Resources in quaternaryArg, and
     * branch 1 of invoke reads them back from those same slots.
     */
    public DestinationContent(PremiumNavigationGate premiumNavigationGate, NavHostController navHostController, Function1 function1, boolean isEnabled, Resources resources, JDPositionManager jdPositionManager) {
        this.branch = 1;
        this.primaryArg = premiumNavigationGate;
        this.tertiaryArg = navHostController;
        this.extraArg = function1;
        this.isEnabled = isEnabled;
        this.quaternaryArg = resources;
        this.secondaryArg = jdPositionManager;
    }

    /**
     * Branch 2 keeps the list, string, style, boxed Integer and icon for a what's-new pager page.
     */
    public DestinationContent(List list, String str, WhatsNewDialogStyle whatsNewDialogStyle, boolean isEnabled, Integer num, ImageVector imageVector) {
        this.branch = 2;
        this.primaryArg = list;
        this.secondaryArg = str;
        this.tertiaryArg = whatsNewDialogStyle;
        this.isEnabled = isEnabled;
        this.quaternaryArg = num;
        this.extraArg = imageVector;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.branch) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p0;
                NavBackStackEntry person = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                // Unboxing the fourth argument; a null there throws NullPointerException.
                int changed = (Integer) p3;
                NavController navController = (NavController) this.primaryArg;
                JDPositionManager jdPositionManager = (JDPositionManager) this.secondaryArg;
                AppNavigationState appNavigationState = (AppNavigationState) this.tertiaryArg;
                Function3 function3 = (Function3) this.quaternaryArg;
                return DatabaseObjectListGraphKt.composeSkyAreaSearch(navController, jdPositionManager, appNavigationState, function3, this.isEnabled, (Function1) this.extraArg, animatedContentScope, person, composer, changed);
            }
            case 1: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p0;
                NavBackStackEntry person = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                return MobileObservatoryAppKt.premiumDestinationContent((PremiumNavigationGate) this.primaryArg, (NavHostController) this.tertiaryArg, (Function1) this.extraArg, this.isEnabled, (Resources) this.quaternaryArg, (JDPositionManager) this.secondaryArg, animatedContentScope, person, composer, changed);
            }
        }
        // Reached only when branch is neither 0 nor 1; here the first argument is a PagerScope and
        // the second is the page index, not a navigation entry.
        PagerScope pagerScope = (PagerScope) p0;
        int intValue = ((Integer) p1).intValue();
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        // Returns whatever the page function returns instead of forcing Unit.
        return WhatsNewDialogKt.invokePagerPage((List) this.primaryArg, (String) this.secondaryArg, (WhatsNewDialogStyle) this.tertiaryArg, this.isEnabled, (Integer) this.quaternaryArg, (ImageVector) this.extraArg, pagerScope, intValue, composer, changed);
    }
}

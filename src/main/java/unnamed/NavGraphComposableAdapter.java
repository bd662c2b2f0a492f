/*
 * Supplies the content for one navigation destination as a four-argument function taking an
 * AnimatedContentScope, a NavBackStackEntry, a Composer and a boxed Integer, the shape
 * navigation-compose expects for a destination's content. Three captured objects are forwarded
 * alongside those four values, and kind decides which destination function receives them.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.DatabaseObjectListGraphKt;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavGraphComposableAdapter implements Function4 {
    public final int kind;
    /**
     * The meaning of the three captured fields depends on kind; each branch casts them to its own
     * types, so constructing with mismatched objects fails only when invoke runs.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public NavGraphComposableAdapter(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Object obj5 = this.tertiary;
        Object obj6 = this.secondary;
        Object obj7 = this.primary;
        // kind selects which navigation destination this instance renders
        switch (i) {
            case 0:
                return DatabaseObjectListGraphKt.composeSatelliteDatabaseOverview((NavController) obj7, (StateUpdateAction2) obj6, (JDPositionManager) obj5, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
            // Any kind other than 0 renders the premium navigation content.
            default:
                return MobileObservatoryAppKt.renderPremiumNavContent((PremiumStatusManager) obj7, (NavHostController) obj6, (Function1) obj5, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
        }
    }
}

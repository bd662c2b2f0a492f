/*
 * Packs six screen composables into one two-argument function class over a Composer and an int.
 * invoke first copies every slot into a local. It then casts each slot back to the type that
 * kind's constructor accepted and calls that kind's composable with the Composer and the int
 * passed last. The result of that call is returned unchanged.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.designsystem.component.MODialogKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.menu.presentation.components.DashboardToolbarKt;
import com.sollazo.feature.menu.presentation.components.TimePositionState;
import com.sollazo.feature.menu.presentation.promotion.DashboardPromotionDismissalStore;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapScreenKt;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable body selected by kind; each constructor stores its captured values in the shared slots.
public final class ScreenComposableLambda4 implements Function2 {
    /**
     * Set only by the constructors: 0 is the dashboard toolbar, 1 the earth map, 2 the themed
     * dialog, 3 the solar system 3D route, 4 the dashboard promotion and 5 the database route.
     * invoke sends any value other than 0 to 4 to the database route.
     */
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * The only primitive slot, and it sits at a different argument position for each kind: first
     * for kind 4, fourth for kind 0 and seventh for kind 2.
     */
    public final boolean flag;
    /**
     * Slot names do not give argument positions: for kind 2, first is the eighth argument passed,
     * and for kind 3, eighth is passed first.
     */
    public final Object first;
    public final Object eighth;

    /**
     * Kind 2: a ColorScheme, three Function3 values, a Function0 and three Strings in third, fifth
     * and eighth. Because each constructor types its slots and also fixes kind, the casts in
     * invoke match.
     */
    public ScreenComposableLambda4(ColorScheme second, String third, Function3 fourth, String fifth, Function3 sixth, Function3 seventh, boolean flag, Function0 first, String eighth) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flag = flag;
        this.first = first;
        this.eighth = eighth;
    }

    /**
     * Kind 3: four state holders plus the Activity, view model and NavHostController for the 3D
     * route. eighth and first lead the call, in that order.
     */
    public ScreenComposableLambda4(MutableState eighth, MutableState first, State second, Activity third, SolarSystem3DViewModel fourth, NavHostController fifth, boolean flag, MutableState sixth, MutableState seventh) {
        this.kind = 3;
        this.eighth = eighth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flag = flag;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Kind 1: the TimeStep in fourth leads the earth-map call, followed by flag and the String in
     * fifth.
     */
    public ScreenComposableLambda4(TimeStep fourth, boolean flag, String fifth, Function1 sixth, Function2 seventh, Function0 first, Function3 eighth, Function0 second, Function0 third) {
        this.kind = 1;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.first = first;
        this.eighth = eighth;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 0: the toolbar gets first, then the TimePositionState in seventh and the MutableState
     * in eighth, then flag and five callbacks from second to sixth.
     */
    public ScreenComposableLambda4(Function0 first, TimePositionState seventh, MutableState eighth, boolean flag, Function0 second, Function0 third, Function0 fourth, Function0 fifth, Function0 sixth) {
        this.kind = 0;
        this.first = first;
        this.seventh = seventh;
        this.eighth = eighth;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Kind 5 is the only constructor whose slot order matches the argument order, with flag placed
     * just before eighth.
     */
    public ScreenComposableLambda4(Function0 first, Function0 second, Function2 third, Function2 fourth, Function3 fifth, Function2 sixth, Function2 seventh, boolean flag, Function1 eighth) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flag = flag;
        this.eighth = eighth;
    }

    /**
     * Kind 4: flag leads, followed by the List in first; eighth is passed before seventh.
     */
    public ScreenComposableLambda4(boolean flag, List first, Function2 second, NavController third, MobileObservatoryNavigator fourth, Function1 fifth, DashboardPromotionDismissalStore sixth, MutableState eighth, State seventh) {
        this.kind = 4;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = eighth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All slots are read into locals up front, so every branch works from the same copies.
        int kind = this.kind;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // In every branch obj must be a Composer and obj2 a non-null Integer; the int is passed
        // after the captured values.
        switch (kind) {
            case 0:
                return DashboardToolbarKt.dashboardToolbarContent((Function0) first, (TimePositionState) seventh, (MutableState) eighth, this.flag, (Function0) second, (Function0) third, (Function0) fourth, (Function0) fifth, (Function0) sixth, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return EarthMapScreenKt.earthMapScreenContent((TimeStep) fourth, this.flag, (String) fifth, (Function1) sixth, (Function2) seventh, (Function0) first, (Function3) eighth, (Function0) second, (Function0) third, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return MODialogKt.defaultThemedDialogContent((ColorScheme) second, (String) third, (Function3) fourth, (String) fifth, (Function3) sixth, (Function3) seventh, this.flag, (Function0) first, (String) eighth, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return MobileObservatoryAppKt.solarSystem3DRouteContent((MutableState) eighth, (MutableState) first, (State) second, (Activity) third, (SolarSystem3DViewModel) fourth, (NavHostController) fifth, this.flag, (MutableState) sixth, (MutableState) seventh, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ObservatoryDashboardScreenKt.observatoryDashboardScreenPromotionContent(this.flag, (List) first, (Function2) second, (NavController) third, (MobileObservatoryNavigator) fourth, (Function1) fifth, (DashboardPromotionDismissalStore) sixth, (MutableState) eighth, (State) seventh, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached for kind 5, the one constructor value not listed above.
                return SolarSystemDatabaseScreenKt.databaseRoute((Function0) first, (Function0) second, (Function2) third, (Function2) fourth, (Function3) fifth, (Function2) sixth, (Function2) seventh, this.flag, (Function1) eighth, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Bridges a navigation host's animated destination content to one of two static content functions,
 * chosen by the constructor that built the instance. Both constructors capture a nav controller
 * and a flag, plus three values whose types differ by variant. Index 0 holds a state, an analytics
 * manager and a list; index 1 holds resources, a position manager and a callback. On invoke, the
 * captured values are cast back to the types their constructor accepted. They are passed along
 * with the caller's scope, back stack entry, Composer and int, and the delegate's result is
 * returned.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavHostAnimatedContentLambda implements Function4 {

        public final int index;
        public final NavHostController navController;
        /**
         * Holds a State for index 0 or Resources for index 1; the cast in invoke relies on the
         * index matching the constructor that set this field.
         */
        public final Object stateOrResources;
        public final Object managerOrAnalytics;
        public final boolean flag;
        public final Object callbackOrItems;

    public NavHostAnimatedContentLambda(NavHostController navController, boolean flag, State stateOrResources, AnalyticsManager managerOrAnalytics, List callbackOrItems) {
        // The index is set to 0 here and to 1 in the other constructor, so the variant cannot be
        // chosen apart from the captured types.
        index = 0;
        this.navController = navController;
        this.flag = flag;
        this.stateOrResources = stateOrResources;
        this.managerOrAnalytics = managerOrAnalytics;
        this.callbackOrItems = callbackOrItems;
    }

    public NavHostAnimatedContentLambda(NavHostController navController, Resources stateOrResources, JDPositionManager managerOrAnalytics, boolean flag, Function1 callbackOrItems) {
        index = 1;
        this.navController = navController;
        this.stateOrResources = stateOrResources;
        this.managerOrAnalytics = managerOrAnalytics;
        this.flag = flag;
        this.callbackOrItems = callbackOrItems;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object Result;
        // Only index 0 selects the list branch; index 1 reaches default.
        switch (this.index) {
            case 0:
                State state = (State) this.stateOrResources;
                AnalyticsManager analyticsManager = (AnalyticsManager) this.managerOrAnalytics;
                List list = (List) this.callbackOrItems;
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // Unboxing the fourth argument throws NullPointerException if it is null and
                // ClassCastException if it is not an Integer.
                int intValue = ((Integer) obj4).intValue();
                Result = MobileObservatoryAppKt.listDestinationContent(this.navController, this.flag, state, analyticsManager, list, animatedContentScope, navBackStackEntry, composer, intValue);
                break;
            default:
                Resources resources = (Resources) this.stateOrResources;
                JDPositionManager jDPositionManager = (JDPositionManager) this.managerOrAnalytics;
                Function1 function1 = (Function1) this.callbackOrItems;
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                Result = MobileObservatoryAppKt.showResourcesDestination(this.navController, resources, jDPositionManager, this.flag, function1, animatedContentScope2, navBackStackEntry2, composer2, intValue2);
                break;
        }
        return Result;
    }
}

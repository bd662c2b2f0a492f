/*
 * Turns a navigation event into a call to
 * ObservatoryDashboardScreenKt.navigateToRouteWithFallback, passing along the captured
 * NavController, MobileObservatoryNavigator and onNavigate callback. The mode chosen at
 * construction decides where the route comes from. Mode 0 ignores the received MenuItem and always
 * targets "premium", while any other mode uses the received String as the route.
 */
package unnamed;

import androidx.navigation.NavController;

import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToRouteLambda implements Function1 {
   /**
    * 0 selects the menu-item form, and every other value selects the route-string form, so an
    * unrecognised mode treats its argument as a String.
    */
   public final int mode;
   public final NavController navController;
   public final MobileObservatoryNavigator navigator;
   public final Function1 onNavigate;

   public NavigateToRouteLambda(NavController navController, MobileObservatoryNavigator navigator, Function1 onNavigate, int mode) {
      this.mode = mode;
      this.navController = navController;
      this.navigator = navigator;
      this.onNavigate = onNavigate;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      Unit result;
      NavController controller;
      MobileObservatoryNavigator observatoryNavigator;
      Function1 callback;
      switch (mode) {
         case 0:
            MenuItem item = (MenuItem)arg;
            // The item is only null-checked; its contents never change the destination.
            Intrinsics.checkNotNullParameter(item, "it");
            callback = this.onNavigate;
            controller = this.navController;
            observatoryNavigator = this.navigator;
            ObservatoryDashboardScreenKt.navigateToRouteWithFallback(controller, observatoryNavigator, "premium", callback);
            result = Unit.INSTANCE;
            break;
         default:
            String route = (String)arg;
            // A null route throws here, before any navigation happens.
            Intrinsics.checkNotNullParameter(route, "route");
            callback = this.onNavigate;
            controller = this.navController;
            observatoryNavigator = this.navigator;
            ObservatoryDashboardScreenKt.navigateToRouteWithFallback(controller, observatoryNavigator, route, callback);
            result = Unit.INSTANCE;
      }

      return result;
   }
}

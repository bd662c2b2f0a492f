/*
 * Packs the arguments of two different screen-content lambdas into one Function4 class. It stores
 * them in shared untyped fields and casts them back in invoke. The constructor used fixes
 * lambdaId, which decides how the fields are read and how the four call arguments are taken. Id 0
 * is a navigation destination taking an AnimatedContentScope and a NavBackStackEntry; id 1 is an
 * observing-list detail taking an AnimatedContentScope and a Boolean.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavigationContentLambda2 implements Function4 {

   /**
    * The navigation constructor sets 0 and the observing-list constructor sets 1; no other value
    * is ever assigned.
    */
   public final int lambdaId;
   /**
    * These Object and Function fields hold different things per constructor. For example, target
    * holds a NavHostController for id 0 but the export callback for id 1.
    */
   public final Object dependency;
   public final String key;
   public final State state;
   public final Object target;
   public final Function function;
   public final Object context;
   public final Object handler;

   public NavigationContentLambda2(MutableState mutableState, State state, ObservingListDetailViewModel observingListDetailViewModel, String title, Function0 onExportClick, Function0 onExportPdfClick, Function0 onShareClick) {
      this.lambdaId = 1;
      this.dependency = observingListDetailViewModel;
      this.key = title;
      this.state = state;
      this.target = onExportClick;
      this.function = onExportPdfClick;
      this.context = mutableState;
      this.handler = onShareClick;
   }

   public NavigationContentLambda2(PremiumNavigationGate premiumNavigationGate, NavHostController navController, Function1 onNavigateToSkyView, Resources resources, JDPositionManager jdPositionManager, State routeState, String routeId) {
      this.lambdaId = 0;
      this.dependency = premiumNavigationGate;
      this.target = navController;
      this.function = onNavigateToSkyView;
      this.context = resources;
      this.handler = jdPositionManager;
      this.state = routeState;
      this.key = routeId;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
      Object obj = this.handler;
      Object obj2 = this.context;
      Function function = this.function;
      Object obj3 = this.target;
      Object obj4 = this.dependency;
      switch (this.lambdaId) {
         case 0:
            // The last argument is unboxed to int, so a null Integer throws NullPointerException
            // before the destination content is built.
            return MobileObservatoryAppKt.navigationDestinationContent((PremiumNavigationGate) obj4, (NavHostController) obj3, (Function1) function, (Resources) obj2, (JDPositionManager) obj, this.state, this.key, (AnimatedContentScope) arg0, (NavBackStackEntry) arg1, (Composer) arg2, ((Integer) arg3).intValue());
         default:
            // Here the second call argument must be a Boolean, not a back-stack entry; mixing up
            // the two uses throws ClassCastException.
            return ObservingListDetailScreenKt.observingListDetailContent((ObservingListDetailViewModel) obj4, this.key, this.state, (Function0) obj3, (Function0) function, (MutableState) obj2, (Function0) obj, (AnimatedContentScope) arg0, ((Boolean) arg1).booleanValue(), (Composer) arg2, ((Integer) arg3).intValue());
      }
   }
}

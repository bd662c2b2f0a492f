/*
 * Binds a navigation controller, app resources and a JD position manager to one of two destination
 * bodies in MobileObservatoryAppKt, chosen by kind. invoke takes the animated content scope, back
 * stack entry, composer and an Integer, in that order, casts them, and forwards them after the
 * three captured values.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function4;

public final class NavAnimatedContentDispatch implements Function4 {
    public final int kind;
    public final JDPositionManager jdPositionManager;
    public final NavHostController navController;
    public final Resources resources;

    /**
     * The constructor takes kind last, unlike the field order; 0 selects the first body and any
     * other value selects the second.
     */
    public NavAnimatedContentDispatch(NavHostController navHostController, Resources resources, JDPositionManager jDPositionManager, int i) {
        this.kind = i;
        this.navController = navHostController;
        this.resources = resources;
        this.jdPositionManager = jDPositionManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
            case 0:
                // Unboxing obj4 throws NullPointerException if it is null, and each cast throws
                // ClassCastException if an argument arrives in a different position.
                return MobileObservatoryAppKt.appNavigation$lambda$6$lambda$5$lambda$1$lambda$0(this.navController, this.resources, this.jdPositionManager, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return MobileObservatoryAppKt.appNavigation$lambda$6$lambda$5$lambda$1$lambda$2(this.navController, this.resources, this.jdPositionManager, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}

/*
 * One-argument callback that takes a route string and passes it, together with every value
 * captured at construction, to a single $22 block, which goes with the captured scope to
 * BuildersKt.d. The captured values cover premium status and gating, navigation, context,
 * snackbar, resources, four scene-related mutable states and a fixed routeArg, so the block can
 * act on them. invoke itself reads and changes none of that state.
 */
package com.sollazo.mobileobservatorypro.navigation;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.manager.PremiumStatusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToRouteHandler implements Function1 {

    public final boolean $premiumVisible;
    public final CoroutineScope $coroutineScope;
    public final DrawerState $drawerState;
    public final PremiumStatusManager $premiumStatusManager;
    public final NavHostController $navController;
    /**
     * Passed through to the block; this class never calls it itself.
     */
    public final Function1 $onRouteSelected;
    public final PremiumNavigationGate $premiumGate;
    public final Context $context;
    public final SnackbarHostState $snackbarHostState;
    public final Resources $resources;
    public final MutableState $selectedScene;
    public final MutableState $sceneLocation;
    public final MutableState $sceneImage;
    public final MutableState $sceneName;
    /**
     * A route string fixed at construction, separate from the route given to invoke; the block
     * receives both.
     */
    public final String $routeArg;

    /**
     * The constructor takes the scope first and the flag second, while the block receives the flag
     * first and never receives the scope.
     */
    public NavigateToRouteHandler(final CoroutineScope coroutineScope, final boolean premiumVisible,
                                  final DrawerState drawerState,
                                  final PremiumStatusManager premiumStatusManager,
                                  final NavHostController navController, final Function1 onRouteSelected,
                                  final PremiumNavigationGate premiumGate, final Context context,
                                  final SnackbarHostState snackbarHostState,
                                  final Resources resources, final MutableState selectedScene,
                                  final MutableState sceneLocation,
                                  final MutableState sceneImage, final MutableState sceneName,
                                  final String routeArg) {
        this.$coroutineScope = coroutineScope;
        this.$premiumVisible = premiumVisible;
        this.$drawerState = drawerState;
        this.$premiumStatusManager = premiumStatusManager;
        this.$navController = navController;
        this.$onRouteSelected = onRouteSelected;
        this.$premiumGate = premiumGate;
        this.$context = context;
        this.$snackbarHostState = snackbarHostState;
        this.$resources = resources;
        this.$selectedScene = selectedScene;
        this.$sceneLocation = sceneLocation;
        this.$sceneImage = sceneImage;
        this.$sceneName = sceneName;
        this.$routeArg = routeArg;
    }

    @Override
    public final Object invoke(final Object obj) {
        // The cast throws ClassCastException for a non-String argument, and getClass then throws
        // NullPointerException for null, so in either case no block is built.
        String route = (String) obj;
        route.getClass();
        CoroutineScope coroutineScope = this.$coroutineScope;
        // Argument order matters: the invoked route sits third, between the drawer state and the
        // premium manager, and routeArg comes last before the trailing null.
        MobileObservatoryAppKt$MobileObservatoryApp$22$1$1 block =
                new MobileObservatoryAppKt$MobileObservatoryApp$22$1$1(this.$premiumVisible, this.$drawerState,
                        route, this.$premiumStatusManager, this.$navController, this.$onRouteSelected,
                        this.$premiumGate, this.$context, this.$snackbarHostState, this.$resources,
                        this.$selectedScene, this.$sceneLocation, this.$sceneImage, this.$sceneName, this.$routeArg,
                        null);
        BuildersKt.d(coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}

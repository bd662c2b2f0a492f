/*
 * Callback for a chosen database category: it passes the category's navigation route to
 * NavController.f with the held NavHostController. When that call throws IllegalArgumentException,
 * it launches a coroutine in the held scope carrying the snackbar host state and the category. It
 * then logs "Navigation route not found: " plus the route through Timber.
 */
package com.sollazo.mobileobservatorypro.navigation;

import androidx.compose.material3.SnackbarHostState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.DatabaseCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

import unnamed.MiscUtils;

public final class NavigateToDatabaseCategoryAction implements Function1 {

    public final NavHostController navController;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;

    public NavigateToDatabaseCategoryAction(NavHostController navHostController, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState) {
        this.navController = navHostController;
        this.scope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NavHostController navHostController = this.navController;
        // The argument must be a DatabaseCategory; anything else fails this cast with
        // ClassCastException before any navigation is tried.
        DatabaseCategory database = (DatabaseCategory) obj;
        try {
            NavController.f(navHostController, database.getNavigationRoute());
        } catch (IllegalArgumentException unused) {
            // Unknown route: tell the user via the snackbar and log it
            BuildersKt.d(this.scope, null, null, new MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$2$1$109$3$1$1(this.snackbarHostState, database, null), 3);
            Timber.Forest forest = Timber.Forest;
            forest.l("ComposeNavigation");
            forest.k(MiscUtils.concat("Navigation route not found: ", database.getNavigationRoute()));
        }
        // Unit is returned on both paths, and exceptions other than IllegalArgumentException are
        // not caught here.
        return Unit.INSTANCE;
    }
}

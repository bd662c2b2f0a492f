/*
 * Handles a back press on the menu screen through one of three branches, checked in order: leave
 * edit mode through the view model, call navController.g() when exitOnBack is false, or run a
 * two-press exit check. The only state carried between calls is lastBackPressTime, which the
 * caller supplies and which must outlive a single invocation for the two-second window to work.
 */
package com.sollazo.feature.menu.presentation;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.sollazo.feature.menu.presentation.model.MenuUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BackPressAction implements Function0 {
    public final boolean exitOnBack;
    public final NavController navController;
    public final ComponentActivity activity;
    public final SnackbarHostState snackbarHostState;
    public final MutableLongState lastBackPressTime;
    public final CoroutineScope coroutineScope;
    public final String exitMessage;
    public final ObservatoryDashboardViewModel viewModel;
    public final State uiState;

    public BackPressAction(ObservatoryDashboardViewModel observatoryDashboardViewModel, boolean z, NavController navController, ComponentActivity componentActivity, SnackbarHostState snackbarHostState, State state, MutableLongState mutableLongState, CoroutineScope coroutineScope, String str) {
        this.viewModel = observatoryDashboardViewModel;
        this.exitOnBack = z;
        this.navController = navController;
        this.activity = componentActivity;
        this.snackbarHostState = snackbarHostState;
        this.uiState = state;
        this.lastBackPressTime = mutableLongState;
        this.coroutineScope = coroutineScope;
        this.exitMessage = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Edit mode is checked first, so while editing a back press only calls toggleEditMode, and
        // neither navigation nor the exit check runs.
        if (((MenuUiState) this.uiState.getValue()).isEditMode) {
            this.viewModel.toggleEditMode();
        } else if (!this.exitOnBack) {
            this.navController.g();
        } else {
            // Example: if lastBackPressTime.b() yields 10000 and now is 11500, the difference 1500
            // is below 2000 and the activity finishes; at 12500 the difference is 2500, so the
            // else branch runs instead.
            long jCurrentTimeMillis = System.currentTimeMillis();
            MutableLongState mutableLongState = this.lastBackPressTime;
            // A second back press within two seconds closes the activity
            if (jCurrentTimeMillis - mutableLongState.b() < 2000L) {
                Activity activity = this.activity;
                // With a null activity, a quick second press does nothing at all.
                if (activity != null) {
                    activity.finish();
                }
            } else {
                // The time is handed to lastBackPressTime before the snackbar check, so the window
                // still restarts when snackbarHostState is null and no message is shown.
                mutableLongState.q(jCurrentTimeMillis);
                SnackbarHostState snackbarHostState = this.snackbarHostState;
                if (snackbarHostState != null) {
                    CoroutineScope coroutineScope = this.coroutineScope;
                    BuildersKt.d(coroutineScope, null, null, new ObservatoryDashboardScreenKt$ObservatoryDashboardScreen$11$1$1$1(snackbarHostState, this.exitMessage, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

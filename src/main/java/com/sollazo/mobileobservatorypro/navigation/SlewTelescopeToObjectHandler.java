/*
 * One-argument callback that takes an object name and, depending on the captured connection flag
 * and use case, passes one of three blocks to BuildersKt.d. With no connection, the $1 block gets
 * only the snackbar and resources. With a null use case, the $2 block gets the same two values.
 * Otherwise the $3 block gets the position manager, snackbar, resources, name, use case, view
 * model and completion callback. Each call builds exactly one block.
 */
package com.sollazo.mobileobservatorypro.navigation;

import android.content.res.Resources;

import androidx.compose.material3.SnackbarHostState;

import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SlewTelescopeToObjectHandler implements Function1 {

    public final boolean $telescopeConnected;
    /**
     * Passed only to the third block; invoke never calls it, so the two early branches never reach
     * it here.
     */
    public final Function0 $onSlewComplete;
    public final CoroutineScope $coroutineScope;
    public final ResolveGotoTargetsUseCase $gotoTargetsUseCase;
    public final SnackbarHostState $snackbarHostState;
    public final Resources $resources;
    public final JDPositionManager $positionManager;
    public final TelescopeControlViewModel $telescopeViewModel;

    public SlewTelescopeToObjectHandler(final boolean telescopeConnected, final CoroutineScope coroutineScope,
                                        final ResolveGotoTargetsUseCase gotoTargetsUseCase,
                                        final SnackbarHostState snackbarHostState, final Resources resources,
                                        final JDPositionManager positionManager,
                                        final TelescopeControlViewModel telescopeViewModel,
                                        final Function0 onSlewComplete) {
        this.$telescopeConnected = telescopeConnected;
        this.$coroutineScope = coroutineScope;
        this.$gotoTargetsUseCase = gotoTargetsUseCase;
        this.$snackbarHostState = snackbarHostState;
        this.$resources = resources;
        this.$positionManager = positionManager;
        this.$telescopeViewModel = telescopeViewModel;
        this.$onSlewComplete = onSlewComplete;
    }

    @Override
    public final Object invoke(final Object o) {
        final String name = (String) o;
        // A non-String name fails the cast and a null name throws here, before any check, even
        // when the telescope is disconnected.
        name.getClass();
        boolean telescopeConnected = this.$telescopeConnected;
        CoroutineScope coroutineScope = this.$coroutineScope;
        SnackbarHostState snackbarHostState = this.$snackbarHostState;
        Resources resources = this.$resources;
        final Unit unit = Unit.INSTANCE;
        // Connection is checked before the use case, so a disconnected telescope with no use case
        // takes this first branch.
        if (!telescopeConnected) {
            BuildersKt.d(coroutineScope, null, null, new MobileObservatoryAppKt$MobileObservatoryApp$onSlewTelescopeToObject$1$1$1(snackbarHostState, resources, null), 3);
            return unit;
        }
        ResolveGotoTargetsUseCase useCase = this.$gotoTargetsUseCase;
        // A connected telescope with no use case gets the second block and never reaches the view
        // model.
        if (useCase == null) {
            BuildersKt.d(coroutineScope, null, null, new MobileObservatoryAppKt$MobileObservatoryApp$onSlewTelescopeToObject$1$1$2(snackbarHostState, resources, null), 3);
            return unit;
        }
        BuildersKt.d(coroutineScope, null, null, new MobileObservatoryAppKt$MobileObservatoryApp$onSlewTelescopeToObject$1$1$3(this.$positionManager, snackbarHostState, resources, name, useCase, this.$telescopeViewModel, this.$onSlewComplete, null), 3);
        return unit;
    }
}

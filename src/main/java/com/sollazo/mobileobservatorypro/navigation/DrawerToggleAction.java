/*
 * Callback that builds one of two blocks around the captured DrawerState and passes it with the
 * captured scope to BuildersKt.d. Variant 0 picks the $21 block and every other value picks the
 * $10 block.
 */
package com.sollazo.mobileobservatorypro.navigation;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DrawerToggleAction implements Function0 {

    // Selects which drawer coroutine is launched
    public final int variant;
    public final CoroutineScope $coroutineScope;
    public final DrawerState $drawerState;

    /**
     * Parameter order differs from field order: the id comes first and the scope last, so callers
     * must pass (id, drawerState, scope).
     */
    public DrawerToggleAction(final int id,
                              final DrawerState drawerState,
                              final CoroutineScope coroutineScope) {
        this.variant = id;
        this.$coroutineScope = coroutineScope;
        this.$drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DrawerState drawerState = this.$drawerState;
        CoroutineScope coroutineScope = this.$coroutineScope;
        switch (this.variant) {
            case 0:
                MobileObservatoryAppKt$MobileObservatoryApp$21$1$1 block =
                        new MobileObservatoryAppKt$MobileObservatoryApp$21$1$1(drawerState, null);
                BuildersKt.d(coroutineScope, null, null, block, 3);
                break;
            default:
                MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$10$1$1 otherBlock =
                        new MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$10$1$1(drawerState, null);
                BuildersKt.d(coroutineScope, null, null, otherBlock, 3);
                break;
        }
        // Unit is returned in both branches, so the block's outcome never reaches the caller.
        return unit;
    }
}

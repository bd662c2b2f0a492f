/*
 * Callback that, unless the drawer was flagged open at construction, passes a block wrapping the
 * drawer state to BuildersKt.d, then calls g(0) on the selected tab and marks the sheet visible.
 */
package com.sollazo.mobileobservatorypro.navigation;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DrawerDismissAction implements Function0 {

    public final boolean $drawerOpen;
    public final CoroutineScope $coroutineScope;
    public final DrawerState $drawerState;
    public final MutableIntState $selectedTab;
    public final MutableState $sheetVisible;

    public DrawerDismissAction(final boolean drawerOpen, final CoroutineScope coroutineScope,
                               final DrawerState drawerState, final MutableIntState selectedTab,
                               final MutableState sheetVisible) {
        this.$drawerOpen = drawerOpen;
        this.$coroutineScope = coroutineScope;
        this.$drawerState = drawerState;
        this.$selectedTab = selectedTab;
        this.$sheetVisible = sheetVisible;
    }

    @Override
    public final Object invoke() {
        // The flag is captured once at construction, so later changes to the real drawer are not
        // seen here.
        if (!this.$drawerOpen) {
            CoroutineScope coroutineScope = this.$coroutineScope;
            MobileObservatoryAppKt$MobileObservatoryApp$19$1$1 block =
                    new MobileObservatoryAppKt$MobileObservatoryApp$19$1$1(this.$drawerState, null);
            BuildersKt.d(coroutineScope, null, null, block, 3);
        }
        // These two state writes run on every call, in this order, whether or not a block was
        // built above.
        this.$selectedTab.g(0);
        Boolean valueOf = Boolean.TRUE;
        this.$sheetVisible.setValue(valueOf);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a click on a drawer item identified by a String key. In Modal mode it first passes the
 * scope and a new close block, built from the drawer state, to BuildersKt.d. In every mode it then
 * forwards the key to the item callback.
 */
package com.sollazo.designsystem.component;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DrawerItemClick implements Function1 {
    public final CoroutineScope $scope;
    public final DrawerState $drawerState;
    public final MONavigationDrawerMode $drawerMode;
    public final Function1 $onItemClick;

    public DrawerItemClick(final MONavigationDrawerMode $drawerMode, final CoroutineScope $scope, final Function1 $onItemClick, final DrawerState $drawerState) {
        this.$drawerMode = $drawerMode;
        this.$scope = $scope;
        this.$onItemClick = $onItemClick;
        this.$drawerState = $drawerState;
    }

    @Override
    public final Object invoke(final Object it) {
        final String key = (String) it;
        final int tag = MONavigationDrawerKt.defaultFlags;
        // A null key throws NullPointerException here, before any block is handed off or the
        // callback runs.
        key.getClass();
        if (this.$drawerMode == MONavigationDrawerMode.Modal) {
            final CoroutineScope scope = this.$scope;
            final DrawerState drawerState = this.$drawerState;
            BuildersKt.d(scope, null, null, new MONavigationDrawerKt$MONavigationDrawer$onDrawerItemClick$1$1$1(drawerState, null), 3);
        }
        this.$onItemClick.invoke(key);
        return Unit.a;
    }
}

/*
 * Callback that packs two captured booleans and the drawer state into a $openDrawer block and
 * passes it with the captured scope to BuildersKt.d.
 */
package com.sollazo.mobileobservatorypro.navigation;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OpenDrawerAction implements Function0 {

    public final boolean $openDrawerFlag;
    public final CoroutineScope $coroutineScope;
    public final DrawerState $drawerState;
    public final boolean $animate;

    /**
     * Constructor order is (scope, openDrawerFlag, animate, drawerState); swapping the two
     * booleans still compiles but gives the block the wrong flags.
     */
    public OpenDrawerAction(final CoroutineScope coroutineScope, final boolean openDrawerFlag,
                            final boolean animate, final DrawerState drawerState) {
        this.$coroutineScope = coroutineScope;
        this.$openDrawerFlag = openDrawerFlag;
        this.$animate = animate;
        this.$drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$coroutineScope;
        // The flags are copied at construction, so every call gives the block the same values.
        MobileObservatoryAppKt$MobileObservatoryApp$openDrawer$1$1$1 block =
                new MobileObservatoryAppKt$MobileObservatoryApp$openDrawer$1$1$1(this.$openDrawerFlag, this.$animate,
                        this.$drawerState, null);
        BuildersKt.d(coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}

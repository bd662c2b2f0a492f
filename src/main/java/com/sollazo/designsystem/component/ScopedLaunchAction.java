/*
 * Hands one of three coroutine blocks to BuildersKt.d, chosen by the variant given at
 * construction, and passes each the captured scope and a new block built from the captured state.
 * Variants 0 and 1 treat the state as a DrawerState and use two different drawer blocks. Every
 * other variant treats it as a PagerState and uses the WhatsNewDialog block.
 */
package com.sollazo.designsystem.component;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedLaunchAction implements Function0 {
    /**
     * Picks the branch in invoke, and so fixes which type $state must hold; a mismatch throws
     * ClassCastException at the cast.
     */
    public final int $variant;
    public final CoroutineScope $coroutineScope;
    public final Object $state;

    public ScopedLaunchAction(final CoroutineScope $coroutineScope, final Object $state, final int $variant) {
        this.$variant = $variant;
        this.$coroutineScope = $coroutineScope;
        this.$state = $state;
    }

    @Override
    public final Object invoke() {
       switch (this.$variant) { case 0:
       final DrawerState $drawerState = (DrawerState) this.$state;
        final int tag = MONavigationDrawerKt.defaultFlags;
        BuildersKt.d(this.$coroutineScope, null, null, new MONavigationDrawerKt$MONavigationDrawer$effectiveDrawerCloseRequest$1$1$1($drawerState, null), 3);
        return Unit.a; case 1:
       final DrawerState $drawerState2 = (DrawerState) this.$state;
        final int tag2 = MONavigationDrawerKt.defaultFlags;
        BuildersKt.d(this.$coroutineScope, null, null, new MONavigationDrawerKt$MONavigationDrawer$3$1$2$1$1($drawerState2, null), 3);
        return Unit.a;
             default: break; }
        final PagerState $pagerState = (PagerState) this.$state;
        final int tag3 = WhatsNewDialogKt.initialPage;
        BuildersKt.d(this.$coroutineScope, null, null, new WhatsNewDialogKt$WhatsNewDialog$2$1$1$1$1$1$1$2$1$1($pagerState, null), 3);
        return Unit.a;
    }
}

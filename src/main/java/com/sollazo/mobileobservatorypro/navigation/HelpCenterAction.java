/*
 * Callback that passes a drawer flag, the drawer state and an untyped target into one of two
 * blocks, then passes that block with the captured scope to BuildersKt.d. Variant 0 treats the
 * target as an MOHelpCenterLauncher and builds the $24 block. Any other variant treats it as a
 * NavHostController and builds the $25 block.
 */
package com.sollazo.mobileobservatorypro.navigation;

import androidx.compose.material3.DrawerState;
import androidx.navigation.NavHostController;

import com.sollazo.designsystem.component.MOHelpCenterLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HelpCenterAction implements Function0 {

    // 0: target is an MOHelpCenterLauncher, otherwise a NavHostController
    public final int variant;
    public final CoroutineScope $coroutineScope;
    public final boolean $drawerFlag;
    public final DrawerState $drawerState;
    /**
     * Typed as Object so one class can carry either kind of target; the constructor does not check
     * that the target's type matches the variant.
     */
    public final Object $target;

    public HelpCenterAction(final CoroutineScope coroutineScope, final boolean drawerFlag,
                            final DrawerState drawerState,
                            final Object target, final int variant) {
        this.variant = variant;
        this.$coroutineScope = coroutineScope;
        this.$drawerFlag = drawerFlag;
        this.$drawerState = drawerState;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.$target;
        DrawerState drawerState = this.$drawerState;
        boolean drawerFlag = this.$drawerFlag;
        CoroutineScope coroutineScope = this.$coroutineScope;
        switch (this.variant) {
            case 0:
                // Precondition: for variant 0 the target must be an MOHelpCenterLauncher, or this
                // cast throws ClassCastException before any block is built.
                MOHelpCenterLauncher helpCenterLauncher = (MOHelpCenterLauncher) target;
                MobileObservatoryAppKt$MobileObservatoryApp$24$1$1 block =
                        new MobileObservatoryAppKt$MobileObservatoryApp$24$1$1(drawerFlag, drawerState, helpCenterLauncher, null);
                BuildersKt.d(coroutineScope, null, null, block, 3);
                break;
            default:
                // Precondition: for any nonzero variant the target must be a NavHostController, or
                // this cast throws ClassCastException.
                NavHostController tabNavController = (NavHostController) target;
                MobileObservatoryAppKt$MobileObservatoryApp$25$1$1 navigateBlock =
                        new MobileObservatoryAppKt$MobileObservatoryApp$25$1$1(drawerFlag, drawerState, tabNavController, null);
                BuildersKt.d(coroutineScope, null, null, navigateBlock, 3);
                break;
        }
        return unit;
    }
}

/*
 * Callback shared by two dismiss paths, chosen by which constructor ran. Variant 0 sets a pending
 * boolean state to false and passes a $20 block around the drawer state to BuildersKt.d. Variant 1
 * clears a pending rate-app origin, but only if it still equals the origin captured at
 * construction. primary, secondary and pendingState hold different types per variant and are cast
 * back in invoke.
 */
package com.sollazo.mobileobservatorypro.navigation;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.rating.RateAppManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetDismissAction implements Function0 {

    // 0: close the drawer, 1: dismiss the rate-app sheet
    public final int variant;
    /**
     * Holds the RateAppSheetOrigin for variant 1 and the CoroutineScope for variant 0.
     */
    public final Object primary;
    /**
     * Holds the RateAppManager for variant 1 and the DrawerState for variant 0.
     */
    public final Object secondary;
    /**
     * Holds a Boolean state for variant 0 and a nullable RateAppSheetOrigin state for variant 1.
     */
    public final MutableState pendingState;

    public SheetDismissAction(final RateAppSheetOrigin currentOrigin,
                              final RateAppManager rateAppManager,
                              final MutableState pendingOrigin) {
        this.variant = 1;
        this.primary = currentOrigin;
        this.secondary = rateAppManager;
        this.pendingState = pendingOrigin;
    }

    public SheetDismissAction(final CoroutineScope coroutineScope, final MutableState pendingTab,
                              final DrawerState drawerState) {
        this.variant = 0;
        this.primary = coroutineScope;
        this.pendingState = pendingTab;
        this.secondary = drawerState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState pendingState = this.pendingState;
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                DrawerState drawerState = (DrawerState) this.secondary;
                pendingState.setValue(Boolean.FALSE);
                MobileObservatoryAppKt$MobileObservatoryApp$20$1$1 block =
                        new MobileObservatoryAppKt$MobileObservatoryApp$20$1$1(drawerState, null);
                BuildersKt.d(coroutineScope, null, null, block, 3);
                break;
            default:
                // Compared by identity, so a stale callback does nothing; for example, one built
                // for Automatic leaves the state alone once it holds another origin or null.
                RateAppSheetOrigin pendingOrigin = (RateAppSheetOrigin) pendingState.getValue();
                RateAppSheetOrigin currentOrigin = (RateAppSheetOrigin) this.primary;
                if (pendingOrigin == currentOrigin) {
                    // Only an automatic sheet records a dismissal before the origin is cleared.
                    if (currentOrigin == RateAppSheetOrigin.Automatic) {
                        RateAppManager rateAppManager = (RateAppManager) this.secondary;
                        rateAppManager.recordDismissal();
                    }
                    pendingState.setValue(null);
                }
                break;
        }
        return unit;
    }
}

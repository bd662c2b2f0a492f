/*
 * No-argument callback that sets the held rate-app sheet origin state to RateAppSheetOrigin.Manual
 * each time it is invoked, then returns Unit.
 */
package com.sollazo.mobileobservatorypro.navigation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetRateAppOriginManualAction implements Function0 {

    public final MutableState originState;

    public SetRateAppOriginManualAction(MutableState mutableState) {
        this.originState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.originState.setValue(RateAppSheetOrigin.Manual);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a back or dismiss request by closing the topmost open element in priority order: the
 * info card, then the sheet, then the menu. Each call closes at most one of them. Only when all
 * three are closed does it invoke the navigation callback.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final Function0 onBack;

    /**
     * Holds an EventDetailCardInfo or null, where null means no card is open.
     */
    public final MutableState cardState;

    /**
     * Must hold a non-null Boolean, like menuState, because its value is unboxed on read.
     */
    public final MutableState sheetState;

    public final MutableState menuState;

    public DismissAction(Function0 onBack, MutableState cardState, MutableState sheetState, MutableState menuState) {
        this.onBack = onBack;
        this.cardState = cardState;
        this.sheetState = sheetState;
        this.menuState = menuState;
    }

    // Closes the innermost open layer first; navigates back only when nothing is open.
    @Override
    public final Object invoke() {
        float f = EventDetailScreenKt.defaultSpacing;
        MutableState mutableState = this.cardState;
        // Example: with no card, the sheet open and the menu open, the first call closes only the
        // sheet, the second closes the menu, and the third calls onBack.
        if (((EventDetailCardInfo) mutableState.getValue()) != null) {
            mutableState.setValue(null);
        } else {
            MutableState mutableState2 = this.sheetState;
            if (((Boolean) mutableState2.getValue()).booleanValue()) {
                mutableState2.setValue(Boolean.FALSE);
            } else {
                MutableState mutableState3 = this.menuState;
                if (((Boolean) mutableState3.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                } else {
                    this.onBack.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}

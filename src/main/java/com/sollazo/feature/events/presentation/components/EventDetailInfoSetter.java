/*
 * Writes each EventDetailCardInfo it is invoked with into the captured MutableState, replacing the
 * previous value.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDetailInfoSetter implements Function1 {
    public final int kind;
    public final MutableState infoState;

    public EventDetailInfoSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.infoState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState infoState = this.infoState;

        float defaultSpacing = EventDetailScreenKt.defaultSpacing;
        ((EventDetailCardInfo) obj).getClass();
        infoState.setValue((EventDetailCardInfo) obj);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a one-argument selection callback as a no-argument click handler by binding a fixed card
 * info to it, so invoking it always reports that same info.
 */
package com.sollazo.feature.events.presentation.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardInfoClick implements Function0 {
    public final Function1 onSelect;

    public final EventDetailCardInfo info;

    public CardInfoClick(Function1 onSelect, EventDetailCardInfo info) {
        this.onSelect = onSelect;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        float f = EventDetailScreenKt.defaultSpacing;
        // The callback's own result is discarded; the click handler always returns Unit.
        this.onSelect.invoke(this.info);
        return Unit.INSTANCE;
    }
}

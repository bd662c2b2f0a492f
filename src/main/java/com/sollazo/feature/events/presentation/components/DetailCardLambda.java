/*
 * Defers a skeleton card composition so that a composer can re-run it with the same captured card
 * info, modifier, paddings, slot content and change masks. invoke ignores the value of its Integer
 * argument and calls the card composable with the stored values.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DetailCardLambda implements Function2 {
    public final EventDetailCardInfo info;

    public final Modifier modifier;

    /**
     * Passed to the card as its third argument and endPadding as its fourth, both unchanged.
     */
    public final float startPadding;

    public final float endPadding;

    public final Function3 content;

    /**
     * Low bit is set before forwarding: a stored 6 is sent as 7, and a stored 7 stays 7.
     */
    public final int changed;

    /**
     * Forwarded without change, unlike changed.
     */
    public final int changedDefault;

    public DetailCardLambda(EventDetailCardInfo info, Modifier modifier, float startPadding, float endPadding, Function3 content, int changed, int changedDefault) {
        this.info = info;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured changed (with the force bit) and changedDefault are forwarded, not the
        // Integer the caller passed. That Integer is only required to be non-null.
        EventDetailScreenKt.VisualSkeletonCard(this.info, this.modifier, this.startPadding, this.endPadding, this.content, composer, this.changed | 1, this.changedDefault);
        return Unit.INSTANCE;
    }
}

/*
 * Routes a composer call to one of three card-info composables chosen by a stored variant. The
 * captured info and the unboxed Integer argument are forwarded, and the composable's return value
 * becomes invoke's result.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CardInfoContent implements Function2 {
    public final int variant;

    public final EventDetailCardInfo info;

    public CardInfoContent(EventDetailCardInfo info, int i) {
        this.variant = i;
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // Unboxed rather than only null-checked, because this Integer is forwarded as the
        // composables' change argument; a null argument throws here.
        int intValue = ((Integer) obj2).intValue();
        EventDetailCardInfo detailInfo = this.info;
        // Variant 0 renders the button, 1 the dialog content, and any other value the dialog
        // itself.
        switch (i) {
            case 0:
                return EventDetailScreenKt.renderEventDetailCardInfoButton(detailInfo, composer, intValue);
            case 1:
                return EventDetailScreenKt.eventDetailCardInfoDialogContent(detailInfo, composer, intValue);
            default:
                return EventDetailScreenKt.eventDetailCardInfoDialog(detailInfo, composer, intValue);
        }
    }
}

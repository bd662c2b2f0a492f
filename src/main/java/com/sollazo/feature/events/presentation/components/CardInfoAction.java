/*
 * Adapts a card-info composable call into a two-argument function that a composer can invoke. The
 * constructor captures the card info, a callback and a change mask, and invoke forwards them with
 * the composer it receives. The variant chosen at construction picks the button or the dialog, and
 * fixes which callback type must have been supplied.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardInfoAction implements Function2 {
    /**
     * Selects the target: 0 renders the info button, and any other value renders the info dialog.
     */
    public final int variant;

    public final EventDetailCardInfo info;

    /**
     * Stored untyped because its real type depends on variant: a Function1 for the button, a
     * Function0 for the dialog; a mismatch fails at the cast.
     */
    public final Function callback;

    public final int changed;

    public CardInfoAction(EventDetailCardInfo info, Function callback, int changed, int i) {
        this.variant = i;
        this.info = info;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        Function function = this.callback;
        EventDetailCardInfo info = this.info;
        // Only 0 is matched explicitly, so 1, 2 or a negative variant all take the dialog branch.
        switch (i) {
            case 0:
                Function1 function1 = (Function1) function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The captured changed mask is passed through unaltered; the Integer argument is
                // only checked for null on the line above.
                EventDetailScreenKt.showEventDetailCardInfoButton(info, function1, composer, i2);
                return unit;
            default:
                Function0 function0 = (Function0) function;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EventDetailScreenKt.showEventDetailCardInfoDialog(info, function0, composer2, i2);
                return unit;
        }
    }
}

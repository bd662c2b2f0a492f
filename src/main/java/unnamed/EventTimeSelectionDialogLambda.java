/*
 * Holds every argument of one EventTimeSelectionDialog call and replays it each time invoke runs
 * with a new composer, returning Unit. The first two masks are adjusted before the call, and the
 * third goes through as captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.events.presentation.components.EventTimeSelectionDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventTimeSelectionDialogLambda implements Function2 {
    public final String eventName;
    public final double timeZoneOffset;
    public final String startLabel;
    /**
     * The start, end and duration values are boxed Doubles and may be null. They are forwarded as
     * is, unlike timeZoneOffset, which is a primitive.
     */
    public final Double startValue;
    public final String endLabel;
    public final Double endValue;
    public final String durationLabel;
    public final Double durationValue;
    public final List options;
    public final boolean showSeconds;
    public final boolean isEditable;
    public final boolean isDismissable;
    public final Function1 onTimeSelected;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Parameters arrive in the order EventTimeSelectionDialog takes them, and keeping both lists
     * aligned keeps each value in its slot. Several neighbours share a type, such as the String
     * and Double pairs, so a swap still compiles.
     */
    public EventTimeSelectionDialogLambda(String eventName, double timeZoneOffset, String startLabel, Double startValue, String endLabel, Double endValue, String durationLabel, Double durationValue, List options, boolean showSeconds, boolean isEditable, boolean isDismissable, Function1 onTimeSelected, Function0 onDismiss, int changedFlags, int changedFlags1, int changedFlags2) {
        this.eventName = eventName;
        this.timeZoneOffset = timeZoneOffset;
        this.startLabel = startLabel;
        this.startValue = startValue;
        this.endLabel = endLabel;
        this.endValue = endValue;
        this.durationLabel = durationLabel;
        this.durationValue = durationValue;
        this.options = options;
        this.showSeconds = showSeconds;
        this.isEditable = isEditable;
        this.isDismissable = isDismissable;
        this.onTimeSelected = onTimeSelected;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed was only type- and null-checked above. Bit 0 is set on the first mask only, so a
        // captured 8 enters updateChangedFlags as 9, while changedFlags1 goes in without it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        EventTimeSelectionDialogKt.EventTimeSelectionDialog(this.eventName, this.timeZoneOffset, this.startLabel, this.startValue, this.endLabel, this.endValue, this.durationLabel, this.durationValue, this.options, this.showSeconds, this.isEditable, this.isDismissable, this.onTimeSelected, this.onDismiss, (Composer) composer, updatedFlags, updatedFlags1, this.changedFlags2);
        return Unit.INSTANCE;
    }
}

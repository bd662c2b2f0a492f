/*
 * Turns a variant number into one fixed argument for a Function1 callback, so a call site only
 * picks a number. Variants 0 to 18 pass a TimeAdjustment singleton, 19 to 21 pass a TrackingMode
 * constant, and any other value passes an empty String. Every branch breaks out of the switch, and
 * the method then returns Unit, so the callback's own result is never returned.
 */
package unnamed;

import com.sollazo.core.telescope.model.TrackingMode;
import com.sollazo.designsystem.component.TimeControlButtonPalette;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.domain.model.TimeAdjustment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes a fixed time adjustment or tracking mode, chosen by {@code variant}, to the callback. */
public final class TimeAdjustAction implements Function0 {
    /**
     * Index into the table in invoke. Several adjustments appear under more than one number, for
     * example PlusWeek under 6 and 10, and MinusMinute under 4 and 5.
     */
    public final int variant;
    /**
     * Receives TimeAdjustment, TrackingMode or String values depending on variant, so its
     * parameter is used as an untyped Object.
     */
    public final Function1 callback;

    public TimeAdjustAction(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Cases 0 to 18 first read TimeControlButtonsKt.palette, which makes the JVM
                // initialize that class if it has not been already. The value read never reaches
                // the callback.
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                // Variants 0 to 5 pass minus adjustments from month down to minute, with both 4
                // and 5 passing MinusMinute.
                this.callback.invoke(TimeAdjustment.MinusMonth.INSTANCE);
                break;
            }
            case 1: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.MinusWeek.INSTANCE);
                break;
            }
            case 2: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.MinusDay.INSTANCE);
                break;
            }
            case 3: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.MinusHour.INSTANCE);
                break;
            }
            case 4: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.MinusMinute.INSTANCE);
                break;
            }
            case 5: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.MinusMinute.INSTANCE);
                break;
            }
            case 6: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                // Variants 6 to 11 pass, in order, PlusWeek, PlusMinute, PlusHour, PlusDay,
                // PlusWeek and PlusMonth.
                this.callback.invoke(TimeAdjustment.PlusWeek.INSTANCE);
                break;
            }
            case 7: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.PlusMinute.INSTANCE);
                break;
            }
            case 8: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.PlusHour.INSTANCE);
                break;
            }
            case 9: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.PlusDay.INSTANCE);
                break;
            }
            case 10: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.PlusWeek.INSTANCE);
                break;
            }
            case 11: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.PlusMonth.INSTANCE);
                break;
            }
            case 12: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                // Variants 12 to 18 reuse adjustments already sent above: PlusDay, PlusHour,
                // MinusHour, PlusMinute, MinusDay, MinusWeek and MinusMonth.
                this.callback.invoke(TimeAdjustment.PlusDay.INSTANCE);
                break;
            }
            case 13: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.PlusHour.INSTANCE);
                break;
            }
            case 14: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.MinusHour.INSTANCE);
                break;
            }
            case 15: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.PlusMinute.INSTANCE);
                break;
            }
            case 16: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.MinusDay.INSTANCE);
                break;
            }
            case 17: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.MinusWeek.INSTANCE);
                break;
            }
            case 18: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.palette;
                this.callback.invoke(TimeAdjustment.MinusMonth.INSTANCE);
                break;
            }
            case 19:
                // The tracking variants skip the palette read and pass a TrackingMode: 19
                // sidereal, 20 lunar, 21 solar.
                this.callback.invoke(TrackingMode.SIDEREAL);
                break;
            case 20:
                this.callback.invoke(TrackingMode.LUNAR);
                break;
            case 21:
                this.callback.invoke(TrackingMode.SOLAR);
                break;
            default:
                // Any variant outside 0 to 21, including negative ones, sends an empty String
                // instead of a model value.
                this.callback.invoke("");
                break;
        }
        return Unit.INSTANCE;
    }
}

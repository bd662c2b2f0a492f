/*
 * Wraps a caller-supplied two-argument Kotlin function so it can be fired with no arguments,
 * supplying fixed arguments chosen by an int kind. Kind 0 passes the ATMOSPHERE settings category
 * with a string resource id, and every other kind passes a TimeStep and null. The wrapped
 * function's result is discarded and Unit is returned.
 */
package unnamed;

import com.sollazo.designsystem.component.TimeControlButtonPalette;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SettingsCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsOrTimeStepCallback implements Function0<Object> {
    public final int kind;
    /**
     * A null here is not caught at construction and throws NullPointerException on the first
     * invoke; the function must accept null as its second argument for every kind except 0.
     */
    public final Function2 callback;

    public SettingsOrTimeStepCallback(int i, Function2 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function2 callback = this.callback;
        switch (i) {
            case 0:
                // The resource id is an int, so Java boxes it to Integer before the call.
                callback.invoke(SettingsCategory.ATMOSPHERE,
                        com.sollazo.mobileobservatory.R.string.light_pollution_simulation);
                return unit;
            case 1: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.timeControlButtonPalette;
                // Mapping: kinds 1, 4 and 6, and any kind outside 0 to 7, send HOURS; kinds 2, 3,
                // 5 and 7 send MINUTES. Example: kind 9 lands in default and sends HOURS.
                callback.invoke(TimeStep.HOURS, null);
                return unit;
            }
            case 2: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.timeControlButtonPalette;
                callback.invoke(TimeStep.MINUTES, null);
                return unit;
            }
            case 3: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.timeControlButtonPalette;
                callback.invoke(TimeStep.MINUTES, null);
                return unit;
            }
            case 4: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.timeControlButtonPalette;
                callback.invoke(TimeStep.HOURS, null);
                return unit;
            }
            case 5: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.timeControlButtonPalette;
                callback.invoke(TimeStep.MINUTES, null);
                return unit;
            }
            case 6: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.timeControlButtonPalette;
                callback.invoke(TimeStep.HOURS, null);
                return unit;
            }
            case 7: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.timeControlButtonPalette;
                callback.invoke(TimeStep.MINUTES, null);
                return unit;
            }
            default: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.timeControlButtonPalette;
                callback.invoke(TimeStep.HOURS, null);
                return unit;
            }
        }
    }
}

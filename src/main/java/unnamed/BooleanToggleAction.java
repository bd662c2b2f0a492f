/*
 * Turns a captured boolean and a one-argument callback into a no-argument action that reports a
 * value each time it runs. The variant, fixed by the constructor, decides what is sent: the
 * negated flag, or for variant 2 a fixed sky-quality mode sent only when the flag is set. The
 * callback's result is discarded and Unit is returned, so the action fits anywhere a Function0 is
 * expected.
 */
package unnamed;

import androidx.compose.material3.CheckboxKt;

import com.sollazo.core.domain.model.SkyQualityMode;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.BortleScaleSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleAction implements Function0 {
    public final int variant;
    /**
     * Receives a Boolean in every variant but 2, which sends a SkyQualityMode, so the callback's
     * expected argument type must match the variant chosen at construction.
     */
    public final Function1 callback;
    /**
     * Captured when the action is built and never updated by invoke, so running one instance twice
     * sends the same value both times.
     */
    public final boolean checked;

    /**
     * The two-argument form always selects variant 2, the sky-quality case.
     */
    public BooleanToggleAction(boolean z, Function1 function1) {
        this.variant = 2;
        this.checked = z;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        boolean z = this.checked;
        switch (this.variant) {
            case 0:
                // Here and in every case but 2, including numbers outside 0 to 10, the callback
                // gets the negation, so a checked value of true sends false.
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            case 1:
                AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            case 2:
                int i = BortleScaleSelectorKt.DefaultIndex;
                // When checked is false nothing is sent; when true, AUTOMATIC_LOCATION is sent
                // once per call.
                if (z) {
                    function1.invoke(SkyQualityMode.AUTOMATIC_LOCATION);
                }
                return unit;
            case 3:
                float f = CheckboxKt.a;
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            case 4:
                float f2 = CheckboxKt.a;
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            case 5:
                int i2 = EventsSettingsBottomSheetKt.noneValue;
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            case 6:
                int i3 = ObjectDatabaseScreenKt.defaultIndex;
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            case 7:
                int i4 = ObjectDatabaseScreenKt.defaultIndex;
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            case 8:
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            case 9:
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            case 10:
                function1.invoke(Boolean.valueOf(!z));
                return unit;
            default:
                function1.invoke(Boolean.valueOf(!z));
                return unit;
        }
    }

    public BooleanToggleAction(int i, Function1 function1, boolean z) {
        this.variant = i;
        this.checked = z;
        this.callback = function1;
    }
}

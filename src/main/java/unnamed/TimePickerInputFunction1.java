/*
 * Handles a text edit from a time picker input field by passing it, together with the current
 * value held in valueState, to TimePickerKt.x. Case 0 passes selection 0 and a limit of 23 or 12,
 * and every other caseId passes TimePickerSelectionMode.c and a limit of 59. Both paths also pass
 * the shared timePickerState and inputRef, plus a StateSetter built over the same valueState.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerSelectionMode;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimePickerInputFunction1 implements Function1 {
    public final MutableState valueState;

    public final Ref inputRef;

    public final TimePickerState timePickerState;

    public final int caseId;

    public TimePickerInputFunction1(TimePickerState timePickerState, Ref inputRef, MutableState valueState, int i) {
        this.caseId = i;
        this.timePickerState = timePickerState;
        this.inputRef = inputRef;
        this.valueState = valueState;
    }

    @Override
    public Object invoke(Object input) {
        switch (this.caseId) {
            // The default label is listed first but still runs only when caseId is not 0; for
            // example, caseId 1 or −5 runs this branch with limit 59.
            default: {
                TextFieldValue it = (TextFieldValue) input;
                TextFieldValue currentValue = (TextFieldValue) this.valueState.getValue();
                int minuteSelection = TimePickerSelectionMode.c;
                float defaultTimePickerWidth = TimePickerKt.a;
                StateSetter valueSetter = new StateSetter(this.valueState, 3);
                TimePickerKt.x(minuteSelection, this.timePickerState, it, currentValue, 59, this.inputRef, valueSetter);
                return Unit.INSTANCE;
            }
            case 0: {
                TextFieldValue it2 = (TextFieldValue) input;
                TextFieldValue currentValue2 = (TextFieldValue) this.valueState.getValue();
                int hourSelection = 0;
                float defaultTimePickerWidth2 = TimePickerKt.a;
                StateSetter valueSetter2 = new StateSetter(this.valueState, 2);
                // The limit is 23 when timePickerState.f() returns true and 12 otherwise; it is
                // checked on every edit, so a change in f between edits takes effect at once.
                int maxValue = this.timePickerState.f() ? 23 : 12;
                TimePickerKt.x(hourSelection, this.timePickerState, it2, currentValue2, maxValue, this.inputRef, valueSetter2);
                return Unit.INSTANCE;
            }
        }
    }
}

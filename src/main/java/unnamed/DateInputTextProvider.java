/*
 * Builds the validation-message state for a date text field. It takes the string reached through
 * the TextFieldValue held in textState and passes it to calendarModel.j with dateFormat.c and the
 * locale. It then passes that result, the selection year and the locale to validator.a. Each run
 * wraps the message in a new snapshot MutableState.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class DateInputTextProvider implements Function0 {
    public final CalendarModel calendarModel;
    public final DateInputFormat dateFormat;
    public final int selectionYear;
    public final MutableState textState;
    public final DateInputValidator validator;
    public final Locale locale;

    public DateInputTextProvider(DateInputValidator dateInputValidator, CalendarModel calendarModel, DateInputFormat dateInputFormat, Locale locale, int i, MutableState mutableState) {
        this.validator = dateInputValidator;
        this.calendarModel = calendarModel;
        this.dateFormat = dateInputFormat;
        this.locale = locale;
        this.selectionYear = i;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String validationText;
        State state = this.textState;
        // Only a non-empty string is parsed. For an empty one the message is the empty string, and
        // neither calendarModel.j nor validator.a is called.
        if (((TextFieldValue) state.getValue()).a.o.length() > 0) {
            CalendarDate calendarDate = this.calendarModel.j(((TextFieldValue) state.getValue()).a.o, this.dateFormat.c, this.locale);
            validationText = this.validator.a(calendarDate, this.selectionYear, this.locale);
        } else {
            validationText = "";
        }
        // With structural equality, a later write of an equal string to this state does not count
        // as a change.
        return SnapshotStateKt.mutableStateOf(validationText, SnapshotStateKt.structuralEqualityPolicy());
    }
}

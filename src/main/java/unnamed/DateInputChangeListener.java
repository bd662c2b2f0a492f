/*
 * Filters each edit passed to invoke as a TextFieldValue. Text longer than format.c, or holding
 * any non-digit, is dropped, and valueState keeps its old value. Accepted text is stored first. If
 * it is incomplete, textState is cleared and onDateChanged gets null. Otherwise the text goes
 * through calendarModel.j and dateValidator.a, and onDateChanged gets date.q only when the
 * validator returns empty text.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DateInputChangeListener implements Function1 {
	public final DateInputFormat format;
	public final MutableState textState;
	public final Function1 onDateChanged;
	public final CalendarModel calendarModel;
	public final Locale locale;
	public final DateInputValidator dateValidator;
	public final int inputYear;
	public final MutableState valueState;

	public DateInputChangeListener(DateInputFormat format, MutableState textState, Function1 onDateChanged,
			CalendarModel calendarModel, Locale locale, DateInputValidator dateValidator, int inputYear,
			MutableState valueState) {
		this.format = format;
		this.textState = textState;
		this.onDateChanged = onDateChanged;
		this.calendarModel = calendarModel;
		this.locale = locale;
		this.dateValidator = dateValidator;
		this.inputYear = inputYear;
		this.valueState = valueState;
	}

	@Override
	public final Object invoke(Object obj) {
		TextFieldValue inputTextFieldValue = (TextFieldValue) obj;
		AnnotatedString annotatedString = inputTextFieldValue.a;
		String str = annotatedString.o;
		String originalInputText = str;
		// Allow only digits and up to the maximum allowed length for the format
		if (str.length() <= format.c.length()) {
			// All characters must be numeric
			boolean digitsOnly = true;
			for (int i = 0; i < originalInputText.length(); i++) {
				if (!Character.isDigit(originalInputText.charAt(i))) {
					digitsOnly = false;
					break;
				}
			}
			// Empty text passes, since the loop never runs; it is stored and then takes the
			// incomplete branch below.
			if (digitsOnly) {
				valueState.setValue(inputTextFieldValue);
				String inputDate1 = StringsKt.i0(originalInputText).toString();
				// Empty or incomplete input clears the error text and the selected date
				if (inputDate1.length() == 0 || inputDate1.length() < format.c.length()) {
					textState.setValue("");
					onDateChanged.invoke(null);
				} else {
					CalendarDate date = calendarModel.j(inputDate1, format.c, locale);
					textState.setValue(dateValidator.a(date, inputYear, locale));
					// textState now holds the validator's text; any non-empty text, or a null
					// date, sends null instead of date.q.
					Long valueOf = (((CharSequence) textState.getValue()).length() != 0 || date == null) ? null
							: Long.valueOf(date.q);
					onDateChanged.invoke(valueOf);
				}
			}
		}
		return Unit.INSTANCE;
	}
}

/*
 * Submit action for a two-value form held in Compose MutableStates that passes the values to
 * onSubmit. The kind decides between validating and trimming the input, or sending the raw values
 * and resetting a flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SearchSubmitAction implements Function0 {
    public final int kind;
    public final Function2 onSubmit;
    public final MutableState firstText;
    public final MutableState errorVisible;
    public final MutableState secondText;

    /**
     * The second and third states swap roles by kind. For kind 0, errorVisible holds a Boolean and
     * secondText a String. For other kinds, errorVisible supplies the second String and secondText
     * holds the Boolean that gets reset.
     */
    public SearchSubmitAction(Function2 function2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.onSubmit = function2;
        this.firstText = mutableState;
        this.errorVisible = mutableState2;
        this.secondText = mutableState3;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState secondText = this.secondText;
        MutableState errorVisible = this.errorVisible;
        State firstText = this.firstText;
        Function2 onSubmit = this.onSubmit;
        switch (kind) {
            // The error flag is only ever set to TRUE here, never cleared, and the second value
            // may be blank. For example, "  M31 " with " note" submits ("M31", "note").
            case 0:
                // A blank first value only flags the error; otherwise both values are submitted trimmed.
                if (StringsKt.isBlank((String) firstText.getValue())) {
                    errorVisible.setValue(Boolean.TRUE);
                } else {
                    onSubmit.invoke(StringsKt.trim((CharSequence) (String) firstText.getValue()).toString(),
                            StringsKt.trim((CharSequence) (String) secondText.getValue()).toString());
                }
                return unit;
            default:
                // Values are sent untrimmed and unchecked, and the flag is reset only after
                // onSubmit returns.
                onSubmit.invoke((String) firstText.getValue(), (String) errorVisible.getValue());
                secondText.setValue(Boolean.FALSE);
                return unit;
        }
    }
}

/*
 * Wraps a callback and a MutableState in a Function0. When invoked, it passes the state's current
 * value, or null, to the callback. The variant decides the cast, any conversion applied, and
 * whether the state is reset to FALSE afterwards.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.core.telescope.model.AlignmentMode;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.location.presentation.HorizonEditorDialogKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StateCallbackInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;
    /**
     * The state is read on every invoke, so the callback sees the value current at call time
     * rather than at construction.
     */
    public final MutableState state;

    public StateCallbackInvoker(Function1 callback, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    // Hands the current state value to the callback; some variants clear the state afterwards.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke((AlignmentMode) this.state.getValue());
                return Unit.INSTANCE;
            case 3:
                AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.calculatorPalette;
                // Cases 3 and 6 ignore the state's value. They call back with null first and only
                // then set the state to FALSE.
                this.callback.invoke(null);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                Boolean checked = (Boolean) this.state.getValue();
                // Unboxing throws NullPointerException when the state holds null, so in that case
                // the callback is never reached.
                checked.booleanValue();
                this.callback.invoke(checked);
                return Unit.INSTANCE;
            case 5:
                int editorValue = HorizonEditorDialogKt.editorValue;
                this.callback.invoke((float[]) this.state.getValue());
                return Unit.INSTANCE;
            case 6:
                int sheetValue = NotificationsBottomSheetKt.sheetValue;
                this.callback.invoke(null);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                String text = (String) this.state.getValue();
                Function1 handler = this.callback;
                // When StringsKt.A returns true for the text, the callback receives null instead
                // of the string.
                if (StringsKt.A(text)) {
                    text = null;
                }
                handler.invoke(text);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke((ObservingListItem.Priority) this.state.getValue());
                return Unit.INSTANCE;
            case 9:
                // Case 9 and the default behave the same: the state string goes through
                // StringsKt.i0, and the callback receives the toString of that result.
                this.callback.invoke(StringsKt.i0((String) this.state.getValue()).toString());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(StringsKt.i0((String) this.state.getValue()).toString());
                return Unit.INSTANCE;
        }
    }
}

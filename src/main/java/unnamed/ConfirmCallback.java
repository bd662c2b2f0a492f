/*
 * Reads two Compose MutableState values and hands them to a captured two-argument callback. Kinds
 * 0 and 1 treat the values as a String name and description; any other kind treats them as a
 * ConflictResolution and a Boolean flag. The states are read when invoke runs, not when the object
 * is built, so the callback always gets their latest values.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.backup.data.model.ConflictResolution;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ConfirmCallback implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final MutableState firstState;
    public final MutableState secondState;

    public ConfirmCallback(Function2 callback, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int bits = FavoriteListsScreenKt.defaultBits;
                String name = (String) this.firstState.getValue();
                String description = (String) this.secondState.getValue();
                // The description is replaced by null whenever StringsKt.A returns true for it.
                // The name is passed on as stored, with no such check.
                if (StringsKt.A(description)) {
                    description = null;
                }
                this.callback.invoke(name, description);
                return Unit.INSTANCE;
            }
            // Same steps and argument shapes as kind 0.
            case 1: {
                int bits = ObservingListsScreenKt.defaultBits;
                String name = (String) this.firstState.getValue();
                String description = (String) this.secondState.getValue();
                if (StringsKt.A(description)) {
                    description = null;
                }
                this.callback.invoke(name, description);
                return Unit.INSTANCE;
            }
            default: {
                ConflictResolution resolution = (ConflictResolution) this.firstState.getValue();
                // The second state must hold a non-null Boolean, or unboxing throws before the
                // callback runs; the value is boxed again for the call.
                boolean saveAsCopy = ((Boolean) this.secondState.getValue()).booleanValue();
                this.callback.invoke(resolution, Boolean.valueOf(saveAsCopy));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Defers a call to one of two telescope-connection composables. Each one takes the same captured
 * protocol and action, plus the composer and the stored changed flags. A selector of 0 picks
 * showProtocolSelectorRow, and any other value picks showMockTelescopeCard. The incoming Integer
 * is unboxed and discarded, and the stored flags are passed without updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TelescopeConnectionLambda implements Function2 {
    public final int switching_field;
    public final Function0 action;
    public final TelescopeProtocol protocol;
    public final int changed;

    /**
     * The protocol is the first constructor argument but is declared after action, and the
     * selector is always the last argument.
     */
    public TelescopeConnectionLambda(TelescopeProtocol telescopeProtocol, Function0 action, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.action = action;
        this.protocol = telescopeProtocol;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        // The same captured flags go to whichever composable is chosen; nothing derived from the
        // second invoke argument is passed on.
        int i = this.changed;
        Function0 function0 = this.action;
        TelescopeProtocol telescopeProtocol = this.protocol;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.switching_field) {
            case 0:
                TelescopeConnectionScreenKt.showProtocolSelectorRow(telescopeProtocol, function0, composer, i);
                return unit;
            default:
                TelescopeConnectionScreenKt.showMockTelescopeCard(telescopeProtocol, function0, composer, i);
                return unit;
        }
    }
}

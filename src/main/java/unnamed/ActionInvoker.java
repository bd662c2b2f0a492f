/*
 * Runs a stored one-argument callback with a stored argument and returns Unit, so a Function1 and
 * its input can be handed over wherever a no-argument Function0 is expected.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int id;
    public final Function1 action;
    public final Object argument;

    public ActionInvoker(int id, Object obj, Function1 function1) {
        this.id = id;
        this.action = function1;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.argument;
        Function1 function1 = this.action;
        // Both branches make the same call. Any id other than 0 takes the default path, which
        // first reads a static field of SolarSystemSettingsDialogKt; that read makes the JVM
        // initialize that class before the callback runs.
        switch (this.id) {
            case 0:
                function1.invoke(obj);
                return unit;
            default:
                int initialIndex = SolarSystemSettingsDialogKt.initialIndex;
                function1.invoke(obj);
                return unit;
        }
    }
}

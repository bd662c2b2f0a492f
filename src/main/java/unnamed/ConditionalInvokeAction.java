/*
 * A no-argument callback that runs the wrapped action only while enabled is true, and returns Unit
 * either way. The mode only decides which static field is read first: the calculator palette for
 * 0, the context menu popup properties for 1, none otherwise. The enabled check and the result are
 * the same in every branch.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.ui.window.PopupProperties;

import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {

    public final int mode;

    /**
     * Fixed at construction. When false, invoke skips the action and just returns Unit.
     */
    public final boolean enabled;

    public final Function0 action;

    public ConditionalInvokeAction(boolean enabled, Function0 action, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Reading the field initializes its class.
                AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.calculatorPalette;
                if (this.enabled) {
                    // Any value the action returns is discarded. Exceptions from it propagate to
                    // the caller.
                    this.action.invoke();
                }
                return Unit.a;
            }
            case 1: {
                // The value is never used; only the read matters, as in mode 0.
                PopupProperties properties = ContextMenuUiKt.a;
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.a;
            }
            default:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.a;
        }
    }
}

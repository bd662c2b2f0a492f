/*
 * Builds a one-argument callback that, given a SemanticsPropertyReceiver, applies a stored label
 * and a stored click action through SemanticsPropertiesKt. The fixed index picks one of two
 * variants. Both variants return Unit and wrap onClick in a new SwitchedCallback each time they
 * run.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SemanticsLabelBlock implements Function1 {
    public final int index;
    public final String label;
    public final Function0 onClick;

    public SemanticsLabelBlock(String label, Function0 onClick, int index) {
        this.index = index;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object) {
        // A receiver of another type fails the cast before any property is set.
        return SemanticsLabelBlock.applySemantics(this.index, this.label, this.onClick, (SemanticsPropertyReceiver) object);
    }

    private static Unit applySemantics(int index, String label, Function0 onClick, SemanticsPropertyReceiver semanticsPropertyReceiver) {
        // Index 0 also passes 1.0f to x before the label and wraps onClick with selector 3. Any
        // other index skips x and uses selector 8.
        switch (index) {
            case 0: {
                float sheetValue = ModalBottomSheetKt.a;
                SemanticsPropertiesKt.x(semanticsPropertyReceiver, 1.0f);
                SemanticsPropertiesKt.j(semanticsPropertyReceiver, label);
                SemanticsPropertiesKt.d(semanticsPropertyReceiver, new SwitchedCallback(onClick, 3));
                break;
            }
            default: {
                float drawerValue = NavigationDrawerKt.a;
                SemanticsPropertiesKt.j(semanticsPropertyReceiver, label);
                SemanticsPropertiesKt.d(semanticsPropertyReceiver, new SwitchedCallback(onClick, 8));
            }
        }
        return Unit.INSTANCE;
    }
}

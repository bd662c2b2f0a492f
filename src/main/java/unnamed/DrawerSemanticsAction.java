/*
 * Builds the accessibility semantics for a navigation drawer. invoke receives a
 * SemanticsPropertyReceiver and passes it the stored label through SemanticsPropertiesKt.o. When
 * drawerState.d() returns true, it also attaches an AccessibilityAction that wraps a g0 built from
 * the drawer state and the coroutine scope. The two variants run the same steps and differ only in
 * the integer given to g0.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerSemanticsAction implements Function1 {
    /**
     * A value of 0 gives g0 the integer 0, and any other value gives it 1.
     */
    public final int variant;
    public final String label;
    public final DrawerState drawerState;
    public final CoroutineScope scope;

    public DrawerSemanticsAction(String str, DrawerState drawerState, CoroutineScope coroutineScope, int i) {
        this.variant = i;
        this.label = str;
        this.drawerState = drawerState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        DrawerState drawerState = this.drawerState;
        String str = this.label;
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        switch (i) {
            case 0:
                SemanticsPropertiesKt.o(semantics, str);
                if (drawerState.d()) {
                    androidx.compose.material3.g0 action = new androidx.compose.material3.g0(0, drawerState, coroutineScope);
                    // The action is registered with a null label, so it carries only the wrapped
                    // g0.
                    semantics.set(SemanticsActions.INSTANCE, new AccessibilityAction<>(null, action));
                }
                // When d() returns false, the receiver gets only the label and no action.
                return unit;
            default:
                SemanticsPropertiesKt.o(semantics, str);
                if (drawerState.d()) {
                    androidx.compose.material3.g0 action2 = new androidx.compose.material3.g0(1, drawerState, coroutineScope);
                    semantics.set(SemanticsActions.INSTANCE, new AccessibilityAction<>(null, action2));
                }
                return unit;
        }
    }
}

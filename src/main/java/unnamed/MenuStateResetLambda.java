/*
 * Turns AppBarMenuState.dismiss into a no-argument callback that returns Unit.
 */
package unnamed;

import androidx.compose.material3.AppBarMenuState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets the menu flag through dismiss(). Both branches do the same thing.
 */
public final class MenuStateResetLambda implements Function0 {
    /**
     * Any int is accepted; every value other than 0 goes to the default arm.
     */
    public final int branchIndex;
    /**
     * Every invoke acts on the same AppBarMenuState instance that was passed to the constructor.
     */
    public final AppBarMenuState menuState;

    public MenuStateResetLambda(AppBarMenuState menuState, int branchIndex) {
        this.branchIndex = branchIndex;
        this.menuState = menuState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branchIndex) {
            case 0:
                this.menuState.dismiss();
                return Unit.INSTANCE;
            default:
                this.menuState.dismiss();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument probe over a DrawerState. Kind 0 returns a Float that the drawer's stored density
 * computes from a NavigationDrawerKt field. Every other kind reports whether the drawer is Open.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DrawerStateProbe implements Function0 {
    public final int kind;
    public final DrawerState state;

    public DrawerStateProbe(DrawerState drawerState, int kind) {
        this.kind = kind;
        this.state = drawerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The density is read from a snapshot state held by the drawer and stays null
                // until something sets it.
                Density density = (Density) ((SnapshotMutableStateImpl) this.state.d).getValue();
                if (density != null) return Float.valueOf(density.S1(NavigationDrawerKt.a));
                // With no density, the state and both message parts go to the helper instead of
                // computing a value.
                ThrowHelperAdapter.throwIllegalArgumentWithObjects(this.state, "The density on DrawerState (", ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
                return null;
            case 1:
                // Open counts if either of two readings on the state equals DrawerValue.Open; kind
                // 1 and every other kind give the same answer.
                return this.state.c.i.getValue() == DrawerValue.Open || this.state.c() == DrawerValue.Open;
            default:
                return this.state.c.i.getValue() == DrawerValue.Open || this.state.c() == DrawerValue.Open;
        }
    }
}

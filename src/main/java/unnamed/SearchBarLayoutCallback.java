/*
 * Links a SearchBarState to layout and drawing callbacks through one Function1. Mode 0 stores the
 * LayoutCoordinates it receives in the state. Any other mode applies a value read from the state
 * to the GraphicsLayerScope it receives. Both paths return Unit and keep no data of their own.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchBarLayoutCallback implements Function1 {

    public final int mode;

    public final SearchBarState state;

    public SearchBarLayoutCallback(SearchBarState searchBarState, int mode) {
        this.mode = mode;
        this.state = searchBarState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                // The argument must be LayoutCoordinates in mode 0 and a GraphicsLayerScope
                // otherwise. Anything else throws ClassCastException.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) arg;
                // Reading the field initializes its class.
                this.state.setCollapsedCoords(layoutCoordinates);
                return Unit.INSTANCE;
            // The state is read again on every call instead of being captured, so each layer
            // update uses the state's current value.
            default:
                ((GraphicsLayerScope) arg).d(this.state.c());
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds the captured arguments for one of two composable calls and replays them when invoked with
 * a Composer and change flags. Each constructor fixes the index and stores its arguments in
 * shared, loosely typed fields, and invoke casts those fields back according to that index. Index
 * 0 renders the telescope connection badge; index 1 renders the search header trailing actions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.feature.telescope.presentation.control.components.ConnectionStatusBadgeKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.DashboardNavigatorInlineContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InlineContentRenderer implements Function2 {
    public final int index;
    public final boolean connected;
    /**
     * Holds an ImageVector for index 0 and a Function0 callback for index 1; the other two Object
     * fields likewise change type with the index.
     */
    public final Object iconOrCallback;
    public final Object protocolOrState;
    public final boolean enabled;
    public final Object labelOrState;

    public InlineContentRenderer(boolean connected, ImageVector imageVector, TelescopeProtocol telescopeProtocol, boolean enabled, String str) {
        this.index = 0;
        this.connected = connected;
        this.iconOrCallback = imageVector;
        this.protocolOrState = telescopeProtocol;
        this.enabled = enabled;
        this.labelOrState = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int index = this.index;
        Object labelOrState = this.labelOrState;
        Object protocolOrState = this.protocolOrState;
        Object iconOrCallback = this.iconOrCallback;
        // The index is set only by the constructors, so the casts in each branch match what that
        // constructor stored.
        switch (index) {
            case 0:
                return ConnectionStatusBadgeKt.invokeBadgeContent(this.connected, (ImageVector) iconOrCallback, (TelescopeProtocol) protocolOrState, this.enabled, (String) labelOrState, (Composer) composer, ((Integer) changed).intValue());
            default:
                return DashboardNavigatorInlineContentKt.SearchHeaderTrailingActions(this.connected, this.enabled, (Function0) iconOrCallback, (MutableState) protocolOrState, (MutableState) labelOrState, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Sets index 1. The two boolean fields keep their meaning, but the state objects go into
     * fields named for the other variant.
     */
    public InlineContentRenderer(boolean connected, boolean enabled, Function0 function0, MutableState firstState, MutableState secondState) {
        this.index = 1;
        this.connected = connected;
        this.enabled = enabled;
        this.iconOrCallback = function0;
        this.protocolOrState = firstState;
        this.labelOrState = secondState;
    }
}

/*
 * Replays a device-list or Wi-Fi endpoint section of the telescope connection screen when invoked
 * with a Composer, using a title, item list, selection callback and enabled flag captured at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TelescopeConnectionContent implements Function2 {
    /**
     * Set by which constructor ran: 0 for the device list, 1 for the Wi-Fi endpoint section.
     */
    public final int variant;
    public final String title;
    public final List items;
    public final Function1 onSelect;
    public final int changed;
    public final boolean enabled;

    /**
     * Chosen when onSelect comes before enabled; the swapped order of these two parameters is what
     * tells the constructors apart.
     */
    public TelescopeConnectionContent(String title, List items, Function1 onSelect, boolean enabled, int changed) {
        this.variant = 0;
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.changed = changed;
    }

    public TelescopeConnectionContent(String title, List items, boolean enabled, Function1 onSelect, int changed) {
        this.variant = 1;
        this.title = title;
        this.items = items;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).intValue();
                // Both sections get the same arguments. The captured changed is forwarded with bit
                // 0 set, so 2 goes in as updateChangedFlags(3), while the invoke flag is only
                // cast.
                TelescopeConnectionScreenKt.showDeviceListSection(this.title, this.items, this.onSelect, this.enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                TelescopeConnectionScreenKt.showWifiEndpointSection(this.title, this.items, this.onSelect, this.enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

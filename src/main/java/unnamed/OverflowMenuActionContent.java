/*
 * Binds a dashboard overflow-menu action into a two-argument Compose lambda that takes a composer
 * and changed flags. Variant 0 draws the menu item for the action; any other variant draws its
 * icon.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.menu.presentation.DashboardOverflowMenuAction;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;

import kotlin.jvm.functions.Function2;

public final class OverflowMenuActionContent implements Function2 {
    public final int variant;
    public final DashboardOverflowMenuAction action;

    public OverflowMenuActionContent(DashboardOverflowMenuAction dashboardOverflowMenuAction, int i) {
        this.variant = i;
        this.action = dashboardOverflowMenuAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Integer argument is unboxed, so a null second argument throws
                // NullPointerException.
                return ObservatoryDashboardScreenKt.overflowMenuActionItem(this.action, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ObservatoryDashboardScreenKt.overflowMenuActionIcon(this.action, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

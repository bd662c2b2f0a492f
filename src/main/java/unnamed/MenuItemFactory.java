/*
 * Builds one fixed navigation menu entry per kind, taking titles and some descriptions from the
 * data source's context strings and passing the integer argument through unchanged. Kind 0 yields
 * the equipment entry with id 38, kind 1 astro calculators with 39, kind 2 observing lists with
 * 40, and any other kind observation logs with 41.
 */
package unnamed;

import com.sollazo.feature.menu.data.datasource.MenuLocalDataSource;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.domain.model.MenuItemIconType;
import com.sollazo.feature.menu.domain.model.MenuItemType;
import com.sollazo.feature.menu.domain.model.MenuNavigationAction;
import com.sollazo.mobileobservatory.R;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class MenuItemFactory implements Function1 {
    public final int kind;
    public final MenuLocalDataSource dataSource;

    public MenuItemFactory(MenuLocalDataSource menuLocalDataSource, int i) {
        this.kind = i;
        this.dataSource = menuLocalDataSource;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is unboxed first, so a null or non-Integer input fails before any menu item
        // is created.
        int intValue = ((Integer) obj).intValue();
        MenuLocalDataSource menuLocalDataSource = this.dataSource;
        switch (this.kind) {
            case 0:
                // Objects.requireNonNull turns a null string lookup into a NullPointerException.
                // Kind 0 uses a literal description, while kind 1 looks up both texts. The literal
                // numbers and flags that follow differ by kind and are passed as they stand: here
                // they include 0 and false, where kind 2 passes 5 and true.
                return new MenuItem(38L, Objects.requireNonNull(menuLocalDataSource.context.getString(R.string.equipment_my_equipment)), "Telescopes, eyepieces, and equipment", MenuItemType.Navigation.instance, new MenuItemIconType.Resource("icon_my_equipment"), new MenuNavigationAction.ComposeDestination("equipment"), intValue, 0, true, false, null, 1536, null);
            case 1:
                return new MenuItem(39L, Objects.requireNonNull(menuLocalDataSource.context.getString(R.string.astro_calculators_title)), Objects.requireNonNull(menuLocalDataSource.context.getString(R.string.astro_calculators_menu_description)), MenuItemType.Navigation.instance, new MenuItemIconType.Resource("photo_icon_optical_tools"), new MenuNavigationAction.ComposeDestination("astro_calculators"), intValue, 5, true, false, null, 1536, null);
            case 2:
                return new MenuItem(40L, Objects.requireNonNull(menuLocalDataSource.context.getString(R.string.observing_lists_title)), "Custom observing lists", MenuItemType.Navigation.instance, new MenuItemIconType.Resource("photo_icon_observing_plans"), new MenuNavigationAction.ComposeDestination("observing_lists"), intValue, 5, true, true, null, 1024, null);
            default:
                return new MenuItem(41L, Objects.requireNonNull(menuLocalDataSource.context.getString(R.string.observation_logs_title)), "Recorded observations", MenuItemType.Navigation.instance, new MenuItemIconType.Resource("photo_icon_my_observations"), new MenuNavigationAction.ComposeDestination("observation_logs"), intValue, 5, true, true, null, 1024, null);
        }
    }
}

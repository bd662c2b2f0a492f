/*
 * Makes one of four menu-item composable calls with a Composer, using arguments captured at
 * construction. The selector picks LegacyStandardMenuItem for 0, LegacyEarthMapMenuItem for 1,
 * LegacySkySaveMenuItem for 2 and StandardMenuItem for any other value. Every branch passes the
 * same item, modifier, enabled flag and click callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.components.LegacyMenuItemComponentsKt;
import com.sollazo.feature.menu.presentation.components.MenuItemComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuItemComposableLambda implements Function2 {
    public final int selector;
    public final MenuItem item;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The selector is the last constructor parameter, after the two flag words, so call sites must
     * keep that order.
     */
    public MenuItemComposableLambda(MenuItem menuItem, Modifier modifier, boolean z, Function0 function0, int i, int i2, int i3) {
        this.selector = i3;
        this.item = menuItem;
        this.modifier = modifier;
        this.enabled = z;
        this.onClick = function0;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // The incoming Integer is unboxed, so a null throws, but its value is not used. In
                // every branch the first flag word gets bit 0 and goes through updateChangedFlags,
                // while the second is passed unchanged.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LegacyMenuItemComponentsKt.LegacyStandardMenuItem(this.item, this.modifier, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LegacyMenuItemComponentsKt.LegacyEarthMapMenuItem(this.item, this.modifier, this.enabled, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LegacyMenuItemComponentsKt.LegacySkySaveMenuItem(this.item, this.modifier, this.enabled, this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
            // Negative selectors and those above 2 both land on StandardMenuItem.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                MenuItemComponentsKt.StandardMenuItem(this.item, this.modifier, this.enabled, this.onClick, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Replays a photo menu-item composable with captured arguments. Id 0 selects the legacy component,
 * and any other id selects the current one. Both receive the same item, modifier, enabled and
 * selected flags, and click callback, plus the Composer passed to invoke. The changed value has
 * its lowest bit set and goes through RecomposeScopeImplKt.a, while the default value is passed as
 * stored.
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

public final class MenuItemLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MenuItem $item;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ boolean $isEnabled;
    public final /* synthetic */ boolean $isSelected;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;

    /**
     * The id is the last parameter, after the two int values. All fields are final, so every
     * invoke repeats the same call.
     */
    public MenuItemLambda(final MenuItem f$item, final Modifier f$modifier, final boolean f$isEnabled, final boolean f$isSelected, final Function0 f$onClick, final int f$$changed, final int f$$default, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        $item = f$item;
        $modifier = f$modifier;
        $isEnabled = f$isEnabled;
        $isSelected = f$isSelected;
        $onClick = f$onClick;
        $$changed = f$$changed;
        $$default = f$$default;
    }

    @Override
    public final /* synthetic */ Object invoke(final Object o, final Object o2) {
        switch ($r8$classId) {
            case 0: {
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                LegacyMenuItemComponentsKt.LegacyPhotoMenuItem(
                        $item,
                        $modifier,
                        $isEnabled,
                        $isSelected,
                        $onClick,
                        composer,
                        RecomposeScopeImplKt.a($$changed | 0x1),
                        $$default
                );
                return Unit.INSTANCE;
            }
            // Every id other than 0 lands here, so an unexpected id still renders the current
            // component instead of failing.
            default: {
                final Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                MenuItemComponentsKt.PhotoMenuItem(
                        $item,
                        $modifier,
                        $isEnabled,
                        $isSelected,
                        $onClick,
                        composer2,
                        RecomposeScopeImplKt.a($$changed | 0x1),
                        $$default
                );
                return Unit.INSTANCE;
            }
        }
    }
}

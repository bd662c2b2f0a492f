/*
 * Re-runs one of two menu item composables with the arguments captured at construction whenever
 * Compose calls it with a composer; variant 0 draws EarthMapMenuItem and any other value
 * SkySaveMenuItem. The changed argument is only null-checked, its value ignored, and Unit is
 * always returned.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.components.MenuItemComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuItemLambda2 implements Function2 {

    public final MenuItem item;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * changedFlags is ORed with 1 before updateChangedFlags, while changedFlags2 is forwarded
     * untouched.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final Bitmap icon;
    public final int variant;

    /**
     * Both composables take the same parameter list, so one constructor serves both variants.
     */
    public MenuItemLambda2(MenuItem item, Modifier modifier, Bitmap icon, boolean selected, boolean enabled, Function0 onClick, int changedFlags, int changedFlags2, int variant) {
        this.variant = variant;
        this.item = item;
        this.modifier = modifier;
        this.icon = icon;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int flags = this.changedFlags;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Setting the lowest bit first means flags 6 reach updateChangedFlags as 7;
                    // without it the call would carry the caller's flags unchanged.
                    MenuItemComponentsKt.EarthMapMenuItem(this.item, this.modifier, this.icon, this.selected, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changedFlags2);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same arguments and flag handling as variant 0; only the composable differs.
                    MenuItemComponentsKt.SkySaveMenuItem(this.item, this.modifier, this.icon, this.selected, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changedFlags2);
                    return unit;
                }
        }
    }
}

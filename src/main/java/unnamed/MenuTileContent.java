/*
 * Holds one menu tile's item, modifier and color filter plus two Compose flag ints, and on invoke
 * passes them with the Composer to one of three MenuTileKt functions picked by kind, always
 * returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.components.MenuTileKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuTileContent implements Function2 {
    public final int kind;
    public final MenuItem item;
    public final Modifier modifier;
    public final ColorFilter colorFilter;
    /**
     * changed and defaults are final and forwarded untouched on every call, so every invoke reuses
     * the values given at construction.
     */
    public final int changed;
    public final int defaults;

    public MenuTileContent(MenuItem menuItem, Modifier modifier, ColorFilter colorFilter, int changed, int defaults, int kind) {
        this.kind = kind;
        this.item = menuItem;
        this.modifier = modifier;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls i, kind 1 calls k and every other value calls l; the second invoke argument
        // is never read.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                MenuTileKt.i(this.item, this.modifier, this.colorFilter, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                MenuTileKt.k(this.item, this.modifier, this.colorFilter, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                MenuTileKt.l(this.item, this.modifier, this.colorFilter, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}

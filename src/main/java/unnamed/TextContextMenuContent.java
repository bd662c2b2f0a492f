/*
 * Restart callback for two text context menu provider composables. Kind 0 re-runs the default
 * dropdown provider, and any other kind re-runs the platform default provider, each with the
 * captured modifier and content and the Composer passed to invoke.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;

    public TextContextMenuContent(Modifier modifier, Function2 function2, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = function2;
        // Flags captured from the first composition; the two branches pass them on differently.
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.content;
        Modifier modifier = this.modifier;
        int changed = this.changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Kind 0 unboxes the Integer, so null throws. It then sets bit 0 of the captured
                // value before updateChangedFlags, so 2 becomes 3.
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(modifier, function2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                // This branch passes the captured value as it is, without setting bit 0 or calling
                // updateChangedFlags, and only null-checks the Integer.
                PlatformDefaultTextContextMenuProviders_androidKt.b(modifier, function2, composer2, changed);
                return unit;
        }
    }
}

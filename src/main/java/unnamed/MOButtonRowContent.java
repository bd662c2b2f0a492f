/*
 * Wraps a button's row content so it can be called later with a RowScope, a composer and changed
 * flags. The variant chooses which button's content is drawn, and all four receive the same label,
 * enabled flag and two icons.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOButtonKt;

import kotlin.jvm.functions.Function3;

public final class MOButtonRowContent implements Function3 {
    /**
     * The caller sets this: 0 selects MOButton, 1 MOOutlinedButton and 2 MOTextButton, and any
     * other value falls through to MOTonalButton.
     */
    public final int variant;
    public final String label;
    public final boolean enabled;
    public final ImageVector leadingIcon;
    public final ImageVector trailingIcon;

    public MOButtonRowContent(String label, boolean enabled, ImageVector leadingIcon, ImageVector trailingIcon, int variant) {
        this.variant = variant;
        this.label = label;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Each branch casts scope to RowScope and composer to Composer and unboxes changed, so
        // arguments of any other type raise a ClassCastException.
        switch (this.variant) {
            case 0:
                return MOButtonKt.MOButton$lambda$2$lambda$1(this.label, this.enabled, this.leadingIcon, this.trailingIcon, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return MOButtonKt.MOOutlinedButton$lambda$5$lambda$4(this.label, this.enabled, this.leadingIcon, this.trailingIcon, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return MOButtonKt.MOTextButton$lambda$8$lambda$7(this.label, this.enabled, this.leadingIcon, this.trailingIcon, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return MOButtonKt.MOTonalButton$lambda$11$lambda$10(this.label, this.enabled, this.leadingIcon, this.trailingIcon, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}

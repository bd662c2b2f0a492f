/*
 * Adapts one icon to several design-system slot builders. When invoked with a Composer and a
 * changed flag, it calls the builder chosen by variant and returns its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOChipKt;
import com.sollazo.designsystem.component.MOFABKt;
import com.sollazo.designsystem.component.MOTextFieldKt;

import kotlin.jvm.functions.Function2;

public final class IconSlotContent implements Function2 {
    /**
     * 0 to 3 pick the four chip icon builders, 4 the extended FAB icon, 5 the leading text-field
     * icon, and any other value the trailing icon.
     */
    public final int variant;
    public final ImageVector icon;

    public IconSlotContent(ImageVector icon, int variant) {
        this.variant = variant;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unlike the wrappers that rebuild flags, the incoming changed value is passed straight to
        // the builder.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                return MOChipKt.chipIconSuggestion(this.icon, (Composer) composerArg, intValue);
            case 1:
                return MOChipKt.chipIconFilter(this.icon, (Composer) composerArg, intValue);
            case 2:
                return MOChipKt.chipIconInput(this.icon, (Composer) composerArg, intValue);
            case 3:
                return MOChipKt.chipIconAssist(this.icon, (Composer) composerArg, intValue);
            case 4:
                return MOFABKt.extendedFabIconContent(this.icon, (Composer) composerArg, intValue);
            case 5:
                return MOTextFieldKt.LeadingIcon(this.icon, (Composer) composerArg, intValue);
            default:
                return MOTextFieldKt.TrailingIcon(this.icon, (Composer) composerArg, intValue);
        }
    }
}

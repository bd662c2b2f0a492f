/*
 * Calls one of four option-item composables with a headline, supporting text, selected flag and
 * click callback, as a Function2 taking a Composer and an Integer. Kind 0 targets
 * LocationOptionItem, 1 RestoreOptionItem, 2 SettingsOptionItem and any other value
 * WidgetOptionItem. Each gets the same arguments, and invoke returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.location.presentation.LocationSettingsScreenKt;
import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.feature.settings.presentation.backup.RestorePreviewBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionComposable implements Function2 {

    public final int kind;
    public final String headline;
    public final String supportingContent;
    public final boolean isSelected;
    public final Function0 onClick;
    /**
     * changed reaches the target as stored. No bit is set and updateChangedFlags is not applied,
     * unlike the other wrappers in this package that force their call.
     */
    public final int changed;

    /**
     * kind is the last constructor argument, though it is the first field.
     */
    public SettingsSectionComposable(String headline, String supportingContent, boolean isSelected, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.headline = headline;
        this.supportingContent = supportingContent;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        switch (this.kind) {
            case 0 -> {
                // Each branch casts the first argument to Composer and unboxes the second only as
                // a check; null or a non-Integer throws.
                Composer $composer2 = (Composer) $composer;
                ((Integer) $force).intValue();
                LocationSettingsScreenKt.LocationOptionItem(this.headline, this.supportingContent, this.isSelected, this.onClick, $composer2, this.changed);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer $composer3 = (Composer) $composer;
                ((Integer) $force).intValue();
                RestorePreviewBottomSheetKt.RestoreOptionItem(this.headline, this.supportingContent, this.isSelected, this.onClick, $composer3, this.changed);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer $composer4 = (Composer) $composer;
                ((Integer) $force).intValue();
                SettingsScreenKt.SettingsOptionItem(this.headline, this.supportingContent, this.isSelected, this.onClick, $composer4, this.changed);
                return Unit.INSTANCE;
            }
        }
        // Any kind outside 0 to 2, negative values included, ends up here.
        Composer $composer5 = (Composer) $composer;
        ((Integer) $force).intValue();
        WidgetSettingsScreenKt.WidgetOptionItem(this.headline, this.supportingContent, this.isSelected, this.onClick, $composer5, this.changed);
        return Unit.INSTANCE;
    }
}

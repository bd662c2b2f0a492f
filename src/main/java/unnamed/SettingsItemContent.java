/*
 * Restart lambda for three settings-row composables that share one set of stored arguments. Kind 0
 * re-calls MOSettingsItemFlat, kind 1 re-calls MOSettingsItem, and any other kind re-calls
 * ObjectPathOptionItem. Each call passes the stored title, subtitle, icon, click handler and
 * modifier, the composer handed in, and the two stored flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOSettingsItemFlatKt;
import com.sollazo.designsystem.component.MOSettingsItemKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ObjectPathSelectionDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContent implements Function2 {
    /**
     * 0 and 1 select the two settings-row composables. The second constructor fixes this to 2,
     * which lands in the default branch.
     */
    public final int kind;
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Passed unchanged to every target, whereas changedFlags is adjusted before each call.
     */
    public final int defaultFlags;

    /**
     * The parameter order follows the argument order of the calls in cases 0 and 1: title,
     * modifier, subtitle, icon, onClick.
     */
    public SettingsItemContent(String title, Modifier modifier, String subtitle, ImageVector icon, Function0 onClick, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.icon = icon;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The parameter order follows the call in the default branch, with icon first and modifier
     * after onClick.
     */
    public SettingsItemContent(ImageVector icon, String title, String subtitle, Function0 onClick, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Function0 onClick = this.onClick;
                String subtitle = this.subtitle;
                ((Integer) changed).intValue();
                // composer is cast to Composer at the call. A changed value that is not an Integer
                // fails its cast on the line above, before anything is composed.
                MOSettingsItemFlatKt.MOSettingsItemFlat(this.title, this.modifier, subtitle, this.icon, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            }
            case 1: {
                Function0 onClick = this.onClick;
                String subtitle = this.subtitle;
                ((Integer) changed).intValue();
                MOSettingsItemKt.MOSettingsItem(this.title, this.modifier, subtitle, this.icon, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            }
            default: {
                Function0 onClick = this.onClick;
                // In this branch the icon comes first, ahead of the title, unlike the two
                // settings-row calls.
                ImageVector descVector = this.icon;
                String descText = this.title;
                ((Integer) changed).intValue();
                // As in the two branches above, changedFlags gets bit 1 ORed in and goes through
                // updateChangedFlags.
                ObjectPathSelectionDialogKt.ObjectPathOptionItem(descVector, descText, this.subtitle, onClick, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            }
        }
        return Unit.INSTANCE;
    }
}

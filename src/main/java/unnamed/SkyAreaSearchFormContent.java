/*
 * Replays one of two composables that share a parameter shape: one boolean, four no-argument
 * callbacks and a modifier. kind 0 redraws the preset action dropdown of the sky area search form.
 * Any other kind redraws the action button row of the 3D object info popup. Arguments are handed
 * over in the order they were captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SkyAreaSearchFormContent implements Function2 {
    public final boolean flag;
    public final Function0 onAction;
    public final Function0 onSearch;
    public final Function0 onClose;
    public final Function0 onSelect;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    /**
     * 0 selects the search-form dropdown; any other value selects the popup button row.
     */
    public final int kind;

    public SkyAreaSearchFormContent(boolean flag, Function0 onAction, Function0 onSearch, Function0 onClose, Function0 onSelect, Modifier modifier, int changed, int changed1, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onAction = onAction;
        this.onSearch = onSearch;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The cast fails if the first argument is anything other than a Composer.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The changed word gets bit 0 and goes through updateChangedFlags; the default word
                // goes through unchanged.
                SkyAreaSearchFormKt.PresetActionDropdownMenuWithScope(this.flag, this.onAction, this.onSearch, this.onClose, this.onSelect, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                // The argument order matches the dropdown call, so onAction through onSelect land
                // in the same positions in the popup function.
                SolarSystem3DObjectInfoPopupKt.composeActionButtonsRow(this.flag, this.onAction, this.onSearch, this.onClose, this.onSelect, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
        }
    }
}

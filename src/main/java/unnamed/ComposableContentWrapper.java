/*
 * Serves as one replay function for six different composable calls, with kind choosing the target.
 * primary and secondary are stored untyped and cast to the target's parameter types only inside
 * invoke, so a wrong pairing fails there and not at construction. The composer comes from the
 * invoke argument. Each branch returns Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WhatsNewDialogStyle;
import com.sollazo.designsystem.component.WhatsNewPage;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsViewModel;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetObjectItem;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper implements Function2 {
    /**
     * Kind 0 calls Transition.animateTo, 1 DateRangeSelector2, 2 searchResultsContent, 3
     * recomposeFeatureListPage, 4 showWidgetObjectRow, and any other value
     * showLocationPermissionDialog.
     */
    public final int kind;
    /**
     * A value of the wrong type for the chosen kind throws ClassCastException when invoke runs.
     */
    public final Object primary;
    public final Object secondary;
    public final int changed;

    /**
     * The argument order differs from the field order: changed comes first and kind comes last.
     */
    public ComposableContentWrapper(int changed, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                // Only this branch adjusts the flags: changed | 1 goes through updateChangedFlags,
                // so a stored 6 is passed as updateChangedFlags(7). secondary is passed to
                // animateTo as an untyped Object.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ((Transition) primary).animateTo$animation_core(secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 1 to 5 forward changed exactly as stored, without OR-ing in 1 or calling
                // updateChangedFlags.
                TwilightScreenKt.DateRangeSelector2((DateRangeOption) primary, (Function1) secondary, composer2, changed);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                VisibleObjectsBottomSheetKt.searchResultsContent((VisibleObjectsViewModel.UiState) primary, (Function1) secondary, composer3, changed);
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WhatsNewDialogKt.recomposeFeatureListPage((WhatsNewPage) primary, (WhatsNewDialogStyle) secondary, composer4, changed);
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WidgetSettingsScreenKt.showWidgetObjectRow((WidgetObjectItem) primary, (Function0) secondary, composer5, changed);
                return unit;
            // Any kind outside 0 to 4, negatives included, ends up here.
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WidgetSettingsScreenKt.showLocationPermissionDialog((Context) primary, (Function0) secondary, composer6, changed);
                return unit;
        }
    }
}

/*
 * Adapts thirty fixed composable lambda bodies to the three-argument Function3 interface, so one
 * class serves many call sites and each instance differs only in its selector. invoke casts p0 to
 * the scope receiver the chosen body expects (ColumnScope, RowScope, PaddingValues,
 * LazyGridItemScope or SnackbarData), p1 to Composer and p2 to Integer. It then returns whatever
 * that body returns. Instances share no state; each holds only its immutable selector.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MOBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODateTimePickerExampleKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOScaffoldKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSettingsBottomSheetKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MOSolarEclipsePromotionBannerKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MenuGridKt;
import com.sollazo.mobileobservatorypro.navigation.ComposableSingletons$MobileObservatoryAppKt;

import kotlin.jvm.functions.Function3;

// Dispatches to one of several composable lambda bodies, chosen by selector.
public final class ComposableSingletonDispatcher4 implements Function3 {
    /**
     * Fixed at construction; values 0 to 28 pick a named case, and every other value, including
     * negatives, falls to the default body.
     */
    public final int selector;
    public ComposableSingletonDispatcher4(int selector) { this.selector = selector; }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The cast on p0 is the only check that the caller passed the right receiver; for example
        // selector 1 needs a RowScope while selector 2 needs a ColumnScope, and swapping them
        // throws ClassCastException before either body runs.
        switch (selector) {
            // Selector 0 is the only bottom sheet body here, and it takes a ColumnScope.
            case 0: return ComposableSingletons$MOBottomSheetKt.bottomSheetContent$lambda$0((ColumnScope) p0, (Composer) p1, (Integer) p2);
            // Cases 1 to 5 share one card source: 1 takes a RowScope, while 2 to 5 take a
            // ColumnScope.
            case 1: return ComposableSingletons$MOCardKt.cardContent$lambda$0((RowScope) p0, (Composer) p1, (Integer) p2);
            case 2: return ComposableSingletons$MOCardKt.cardContent$lambda$1((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 3: return ComposableSingletons$MOCardKt.cardContent$lambda$2((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 4: return ComposableSingletons$MOCardKt.cardContent$lambda$3((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 5: return ComposableSingletons$MOCardKt.cardContent$lambda$4((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 6: return ComposableSingletons$MOCoordinateEntryBottomSheetKt.lambda$7$lambda$6$lambda$5((ColumnScope) p0, (Composer) p1, (Integer) p2);
            // Cases 7 to 11 are nested bodies from one date-time picker group, and all of them
            // take a RowScope.
            case 7: return ComposableSingletons$MODateTimePickerExampleKt.getLambda$1439012708$lambda$1$lambda$0((RowScope) p0, (Composer) p1, (Integer) p2);
            case 8: return ComposableSingletons$MODateTimePickerExampleKt.getLambda$1439012708$lambda$1$lambda$2$lambda$1((RowScope) p0, (Composer) p1, (Integer) p2);
            case 9: return ComposableSingletons$MODateTimePickerExampleKt.getLambda$1439012708$lambda$1$lambda$2$lambda$3$lambda$2((RowScope) p0, (Composer) p1, (Integer) p2);
            case 10: return ComposableSingletons$MODateTimePickerExampleKt.getLambda$1439012708$lambda$1$lambda$2$lambda$3$lambda$4$lambda$3((RowScope) p0, (Composer) p1, (Integer) p2);
            case 11: return ComposableSingletons$MODateTimePickerExampleKt.getLambda$1439012708$lambda$1$lambda$2$lambda$3$lambda$4$lambda$5$lambda$4((RowScope) p0, (Composer) p1, (Integer) p2);
            // Cases 12 and 13 take a RowScope and 14 and 15 a ColumnScope, though all four come
            // from the dialog source.
            case 12: return ComposableSingletons$MODialogKt.lambda$1366331241$lambda$0$lambda$1$lambda$0((RowScope) p0, (Composer) p1, (Integer) p2);
            case 13: return ComposableSingletons$MODialogKt.lambda$1366331241$lambda$8((RowScope) p0, (Composer) p1, (Integer) p2);
            case 14: return ComposableSingletons$MODialogKt.lambda$163030291$lambda$3((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 15: return ComposableSingletons$MODialogKt.lambda$468082028$lambda$12((ColumnScope) p0, (Composer) p1, (Integer) p2);
            // Cases 16 to 18 take a RowScope, while 19 and 20 take PaddingValues instead of a
            // layout scope.
            case 16: return ComposableSingletons$MOScaffoldKt.lambda$3890069$lambda$2((RowScope) p0, (Composer) p1, (Integer) p2);
            case 17: return ComposableSingletons$MOScaffoldKt.lambda$476035359$lambda$14((RowScope) p0, (Composer) p1, (Integer) p2);
            case 18: return ComposableSingletons$MOScaffoldKt.lambda$888529406$lambda$12((RowScope) p0, (Composer) p1, (Integer) p2);
            case 19: return ComposableSingletons$MOScaffoldKt.lambda$736825727$lambda$0((PaddingValues) p0, (Composer) p1, (Integer) p2);
            case 20: return ComposableSingletons$MOScaffoldKt.lambda$758299895$lambda$3((PaddingValues) p0, (Composer) p1, (Integer) p2);
            // Cases 21 to 23 are settings bottom sheet bodies, all on a ColumnScope.
            case 21: return ComposableSingletons$MOSettingsBottomSheetKt.settingsCategoryContent$lambda$0((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 22: return ComposableSingletons$MOSettingsBottomSheetKt.longSettingsCategoryContent$lambda$1((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 23: return ComposableSingletons$MOSettingsBottomSheetKt.noDragHandleContent$lambda$2((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 24: return ComposableSingletons$MOSolarEclipsePromotionBannerKt.lambda$667305526$lambda$2((RowScope) p0, (Composer) p1, (Integer) p2);
            // Case 25 is the only one that expects a LazyGridItemScope, so its caller must supply
            // that receiver type.
            case 25: return ComposableSingletons$MenuGridKt.lambda$1357586633$lambda$21$lambda$0((LazyGridItemScope) p0, (Composer) p1, (Integer) p2);
            case 26: return ComposableSingletons$MenuGridKt.lambda$469068027$lambda$20((ColumnScope) p0, (Composer) p1, (Integer) p2);
            // Case 27 takes SnackbarData instead of a layout scope.
            case 27: return ComposableSingletons$MobileObservatoryAppKt.lambda$1729418626$lambda$5((SnackbarData) p0, (Composer) p1, (Integer) p2);
            case 28: return ComposableSingletons$MobileObservatoryAppKt.lambda$1791889188$lambda$4((RowScope) p0, (Composer) p1, (Integer) p2);
            // Catches selector 29 and any out-of-range value, so selector 100 or -1 still runs
            // this RowScope body rather than failing.
            default: return ComposableSingletons$MobileObservatoryAppKt.lambda$1739328403$lambda$13((RowScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}

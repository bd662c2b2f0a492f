/*
 * Serves as the two-argument restart callback that re-runs one composable call with arguments
 * captured at construction: variants 0 to 16 each pick their own composable, and any other variant
 * draws an X-ray flux badge. The constructors differ only in which parameter lands in which of the
 * four object fields, and invoke casts those fields back to the parameter types the chosen
 * composable expects. The first argument of invoke is the Composer, and the second is never read.
 * Most variants pass the captured changed bits through updateChangedFlags with the lowest bit set.
 * Variants 1, 14, 15 and the default pass them unchanged, and every variant passes defaults as
 * captured.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.sollazo.backup.data.model.BackupManifest;
import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.designsystem.component.OrbitalDataCardKt;
import com.sollazo.designsystem.component.SettingsCheckboxGroupKt;
import com.sollazo.designsystem.component.TwilightEventsCardKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapViewModel;
import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.feature.settings.presentation.SettingsSection;
import com.sollazo.feature.settings.presentation.SettingsViewModel;
import com.sollazo.feature.settings.presentation.backup.RestorePreviewBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.TempPhoto;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.PhotosSectionKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsViewModel;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFlareClass;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxCardKt;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereAtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereAtmosphereSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsCategory;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenInvoker implements Function2 {
    public final int variant;
    /**
     * The four object fields have no fixed meaning: each variant reads them with its own casts. A
     * value stored in a field that its variant reads as another type fails with a
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object extra;
    /**
     * Compose changed-parameter bits captured from the original call. Most variants set the lowest
     * bit and convert them with updateChangedFlags before calling the composable again.
     */
    public final int changed;
    /**
     * Default-parameter bitmask captured from the original call, handed back unchanged by every
     * variant so the callee applies the same defaults again.
     */
    public final int defaults;

    /**
     * Puts the Modifier in extra, fitting layouts such as variant 0 or 2 that read extra as a
     * modifier and first, second and third as the other arguments.
     */
    public ComposableScreenInvoker(Object first, Object second, Object third, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes extra as the second parameter and imposes no types, fitting layouts such as variant 6,
     * whose extra is a BackupManifest, or variant 9, whose extra is a TimeControlViewModel.
     */
    public ComposableScreenInvoker(Object first, Object extra, Object second, Object third, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.extra = extra;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes extra first and types second and third as functions, fitting variant 10, where second
     * is the selection change handler and third the content lambda.
     */
    public ComposableScreenInvoker(Object extra, Object first, Function second, Function third, int changed, int defaults, int variant) {
        this.variant = variant;
        this.extra = extra;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores the String in second. This matches variants 0 and 11, which read second as a title,
     * and the default case, which reads it as the badge name.
     */
    public ComposableScreenInvoker(String text, Object first, Object third, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.second = text;
        this.first = first;
        this.third = third;
        this.extra = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes the variant at 13: fn1 goes to first, fn2 to second, modifier to extra and the view
     * model to third. Case 13 passes them to SkyQualityMapScreen in the order first, second,
     * extra, third, which is the same order as this constructor's parameters.
     */
    public ComposableScreenInvoker(Function0 fn1, Function0 fn2, Modifier modifier, SkyQualityMapViewModel viewModel, int changed, int defaults) {
        this.variant = 13;
        this.first = fn1;
        this.second = fn2;
        this.extra = modifier;
        this.third = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int variant = this.variant;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (variant) {
            // Layout 0: first is a list, extra the modifier, second the title string and third a
            // three-argument content lambda.
            case 0: {
                List list = (List) first;
                Modifier modifier = (Modifier) extra;
                String title = (String) second;
                Function3 content = (Function3) third;
                Composer composer = (Composer) arg1;
                // OR-ing 1 sets the lowest bit: a captured changed of 6 becomes 7, and 7 stays 7.
                // The result then goes through updateChangedFlags before it reaches the
                // composable.
                OrbitalDataCardKt.OrbitalDataCard(list, modifier, title, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 1: {
                TempPhoto photo = (TempPhoto) first;
                Function0 primaryAction = (Function0) second;
                Function0 secondaryAction = (Function0) third;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) arg1;
                // Unlike most variants, the captured changed bits go through untouched here, with
                // no added lowest bit and no updateChangedFlags.
                PhotosSectionKt.tempPhotoItem(photo, primaryAction, secondaryAction, modifier, composer, this.changed, this.defaults);
                return unit;
            }
            case 2: {
                // Variants 2, 3, 5 and 8 share one shape: first is a Function0, extra the
                // modifier, and second and third hold the remaining two arguments.
                Function0 primaryAction = (Function0) first;
                Modifier modifier = (Modifier) extra;
                PlanisphereAtmosphereSettingsViewModel viewModel = (PlanisphereAtmosphereSettingsViewModel) second;
                Function0 secondaryAction = (Function0) third;
                Composer composer = (Composer) arg1;
                PlanisphereAtmosphereSettingsDialogKt.PlanisphereAtmosphereSettingsDialog(primaryAction, modifier, viewModel, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 3: {
                Function0 primaryAction = (Function0) first;
                Modifier modifier = (Modifier) extra;
                PlanisphereDisplaySettingsViewModel viewModel = (PlanisphereDisplaySettingsViewModel) second;
                Function0 secondaryAction = (Function0) third;
                Composer composer = (Composer) arg1;
                PlanisphereDisplaySettingsDialogKt.PlanisphereDisplaySettingsDialog(primaryAction, modifier, viewModel, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 4: {
                Modifier modifier = (Modifier) extra;
                // Variant 4 reads the view model from first and both actions from second and
                // third, with the modifier passed ahead of them.
                PlanisphereMilkyWaySettingsViewModel milkyWayViewModel = (PlanisphereMilkyWaySettingsViewModel) first;
                Function0 primaryAction = (Function0) second;
                Function0 secondaryAction = (Function0) third;
                Composer composer = (Composer) arg1;
                PlanisphereMilkyWaySettingsDialogKt.PlanisphereMilkyWaySettingsDialog(modifier, milkyWayViewModel, primaryAction, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 5: {
                Function0 primaryAction = (Function0) first;
                Modifier modifier = (Modifier) extra;
                PlanisphereSettingsCategory category = (PlanisphereSettingsCategory) second;
                Function0 secondaryAction = (Function0) third;
                Composer composer = (Composer) arg1;
                PlanisphereSettingsBottomSheetKt.PlanisphereSettingsBottomSheet(primaryAction, modifier, category, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 6: {
                // Here extra holds the backup manifest rather than a modifier, and third is a
                // two-argument restore callback.
                BackupManifest manifest = (BackupManifest) extra;
                List entries = (List) first;
                Function0 primaryAction = (Function0) second;
                Function2 restoreAction = (Function2) third;
                Composer composer = (Composer) arg1;
                RestorePreviewBottomSheetKt.RestorePreviewBottomSheet(manifest, entries, primaryAction, restoreAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 7: {
                SatelliteSettingsViewModel satViewModel = (SatelliteSettingsViewModel) first;
                // Variant 7 reads extra as a Function0 and third as a boxed Integer. A null third
                // reaches the callee as null, and a non-Integer third throws a ClassCastException.
                Function0 primaryAction = (Function0) extra;
                Function0 secondaryAction = (Function0) second;
                Integer number = (Integer) third;
                Composer composer = (Composer) arg1;
                SatelliteSettingsDialogKt.SatelliteSettingsContent(satViewModel, primaryAction, secondaryAction, number, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 8: {
                Function0 primaryAction = (Function0) first;
                Modifier modifier = (Modifier) extra;
                Function0 secondaryAction = (Function0) second;
                SatelliteSettingsViewModel satViewModel = (SatelliteSettingsViewModel) third;
                Composer composer = (Composer) arg1;
                SatelliteSettingsDialogKt.SatelliteSettingsDialog(primaryAction, modifier, secondaryAction, satViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 9: {
                // The Saturn moons screen takes two view models, read from first and extra, with
                // its two callbacks read from second and third.
                SaturnMoonsViewModel saturnMoonsViewModel = (SaturnMoonsViewModel) first;
                TimeControlViewModel timeControlViewModel = (TimeControlViewModel) extra;
                Function0 onNavigateBack = (Function0) second;
                Function0 secondaryAction = (Function0) third;
                Composer composer = (Composer) arg1;
                SaturnMoonsScreenKt.SaturnMoonsScreen(saturnMoonsViewModel, timeControlViewModel, onNavigateBack, secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 10: {
                Modifier modifier = (Modifier) extra;
                // The only library composable among the variants. extra is its modifier, first the
                // current selection, second the change handler and third the content.
                Selection selection = (Selection) first;
                Function1 onSelectionChange = (Function1) second;
                Function2 content = (Function2) third;
                Composer composer = (Composer) arg1;
                SelectionContainerKt.SelectionContainer(modifier, selection, onSelectionChange, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 11: {
                String title = (String) second;
                List options = (List) first;
                Function2 onToggle = (Function2) third;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) arg1;
                SettingsCheckboxGroupKt.SettingsCheckboxGroup(title, options, onToggle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 12: {
                NavController controller = (NavController) first;
                // extra holds the settings section to show, not a modifier.
                SettingsSection section = (SettingsSection) extra;
                Function0 primaryAction = (Function0) second;
                SettingsViewModel viewModel = (SettingsViewModel) third;
                Composer composer = (Composer) arg1;
                SettingsScreenKt.SettingsScreen(controller, section, primaryAction, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 13: {
                Function0 primaryAction = (Function0) first;
                Function0 secondaryAction = (Function0) second;
                Modifier modifier = (Modifier) extra;
                SkyQualityMapViewModel skyQualityMapViewModel = (SkyQualityMapViewModel) third;
                Composer composer = (Composer) arg1;
                SkyQualityMapScreenKt.SkyQualityMapScreen(primaryAction, secondaryAction, modifier, skyQualityMapViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            case 14: {
                // second must be a boxed Double or null. Like variants 1 and 15, this variant
                // passes changed unchanged.
                GotoTarget target = (GotoTarget) first;
                Modifier modifier = (Modifier) extra;
                Double distance = (Double) second;
                Function0 primaryAction = (Function0) third;
                Composer composer = (Composer) arg1;
                TelescopeObjectDetailBottomSheetKt.showObjectHeader(target, modifier, distance, primaryAction, composer, this.changed, this.defaults);
                return unit;
            }
            case 15: {
                List firstEvents = (List) first;
                List secondEvents = (List) second;
                // The two event lists come from first and second and the scroll state from third,
                // and changed is passed unchanged.
                ScrollState scrollState = (ScrollState) third;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) arg1;
                TwilightEventsCardKt.twilightEventsContent(firstEvents, secondEvents, scrollState, modifier, composer, this.changed, this.defaults);
                return unit;
            }
            case 16: {
                Function0 primaryAction = (Function0) first;
                // Here extra and second are both one-argument callbacks, and third is the view
                // model.
                Function1 firstCallback = (Function1) extra;
                Function1 secondCallback = (Function1) second;
                VisibleObjectsViewModel visibleObjectsViewModel = (VisibleObjectsViewModel) third;
                Composer composer = (Composer) arg1;
                VisibleObjectsBottomSheetKt.VisibleObjectsBottomSheet(primaryAction, firstCallback, secondCallback, visibleObjectsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Any variant outside 0 to 16 lands here. It reads second as the badge name and first
            // as its description, both as Strings, and third as the flare class.
            default: {
                String name = (String) second;
                String description = (String) first;
                XrayFlareClass flareClass = (XrayFlareClass) third;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) arg1;
                XrayFluxCardKt.maxFluxBadge(name, description, flareClass, modifier, composer, this.changed, this.defaults);
                return unit;
            }
        }
    }
}

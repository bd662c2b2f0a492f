/*
 * Routes one Function2 entry point to one of thirty targets, chosen by the index fixed at
 * construction, so a single class can stand in for many two-argument lambdas across the scene
 * details, search, seeing/transparency and settings code. Most indices treat the arguments as a
 * Composer and a boxed Integer, unbox the Integer and return whatever the target returns. Indices
 * 8 and 19 instead take a value plus a boxed Boolean and return Unit. The caller must pass
 * arguments of the types the chosen index expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.backup.data.model.ConflictResolution;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsCheckboxGroupKt;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsDownloadSectionKt;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsHeaderKt;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsSliderSectionKt;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsVisibilitySectionKt;
import com.sollazo.feature.settings.presentation.ComposableSingletons$SettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$SeeingTransparencyPickerKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.ComposableSingletons$SearchScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$SearchBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$SearchResultsListKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.ComposableSingletons$SceneDetailsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDispatcher6 implements Function2 {
    /**
     * Set once by the constructor. Values 0 through 28 pick a named case, and every other int,
     * including negatives, falls through to the default branch.
     */
    public final int caseIndex;

    public ComposableLambdaDispatcher6(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Unit is fetched up front so that the two cases that are not Composer calls can return
        // it; every other case returns its target's result directly.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // Each Composer case casts p1 and unboxes p2. A first argument that is not a
                // Composer throws ClassCastException, and a null second argument throws
                // NullPointerException before the target runs.
                return ComposableSingletons$SceneDetailsBottomSheetKt.firstSceneDetailsContent((Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ComposableSingletons$SceneDetailsBottomSheetKt.secondSceneDetailsContent((Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ComposableSingletons$SceneDetailsBottomSheetKt.thirdSceneDetailsContent((Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ComposableSingletons$SearchBottomSheetKt.searchBottomSheetContent((Composer) p1, ((Integer) p2).intValue());
            case 4:
                return ComposableSingletons$SearchResultsListKt.searchResultsListContent((Composer) p1, ((Integer) p2).intValue());
            case 5:
                return ComposableSingletons$SearchScreenKt.searchScreenContent((Composer) p1, ((Integer) p2).intValue());
            case 6:
                return ComposableSingletons$SeeingTransparencyPickerKt.firstSeeingTransparencyContent((Composer) p1, ((Integer) p2).intValue());
            case 7:
                return ComposableSingletons$SeeingTransparencyPickerKt.secondSeeingTransparencyContent((Composer) p1, ((Integer) p2).intValue());
            case 8:
                // Here the arguments are a String and a Boolean rather than a Composer pair.
                // Unboxing throws NullPointerException on a null Boolean, reading the singleton
                // makes sure its holder class is initialized, and str.getClass() throws on a null
                // string. Otherwise nothing happens and Unit is returned.
                String str = (String) p1;
                ((Boolean) p2).booleanValue();
                ComposableSingletons$SettingsCheckboxGroupKt composableSingletons$SettingsCheckboxGroupKt = ComposableSingletons$SettingsCheckboxGroupKt.instance;
                str.getClass();
                return unit;
            case 9:
                return ComposableSingletons$SettingsCheckboxGroupKt.settingsCheckboxGroupContent((Composer) p1, ((Integer) p2).intValue());
            case 10:
                return ComposableSingletons$SettingsDialogKt.emptySettingsDialog$lambda$1((Composer) p1, ((Integer) p2).intValue());
            case 11:
                return ComposableSingletons$SettingsDialogKt.sampleSettingsDialog$lambda$2((Composer) p1, ((Integer) p2).intValue());
            case 12:
                return ComposableSingletons$SettingsDownloadSectionKt.settingsDownloadSectionContent((Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ComposableSingletons$SettingsHeaderKt.firstSettingsHeaderContent((Composer) p1, ((Integer) p2).intValue());
            case 14:
                return ComposableSingletons$SettingsHeaderKt.secondSettingsHeaderContent((Composer) p1, ((Integer) p2).intValue());
            case 15:
                return ComposableSingletons$SettingsHeaderKt.thirdSettingsHeaderContent((Composer) p1, ((Integer) p2).intValue());
            case 16:
                // Indices 16 through 24 all target the settings screen holder, with the
                // non-Composer index 19 among them. Renumbering any case changes what every
                // existing construction with that number runs.
                return ComposableSingletons$SettingsScreenKt.renderBackupErrorTitle((Composer) p1, ((Integer) p2).intValue());
            case 17:
                return ComposableSingletons$SettingsScreenKt.renderRestoreErrorTitle((Composer) p1, ((Integer) p2).intValue());
            case 18:
                return ComposableSingletons$SettingsScreenKt.renderSettingsContent((Composer) p1, ((Integer) p2).intValue());
            case 19:
                // Same shape as index 8 but for a ConflictResolution value. A wrong type throws
                // ClassCastException, and a null value or a null Boolean throws
                // NullPointerException. Otherwise Unit is returned with no further effect.
                ConflictResolution conflictResolution = (ConflictResolution) p1;
                ((Boolean) p2).booleanValue();
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt = ComposableSingletons$SettingsScreenKt.INSTANCE;
                conflictResolution.getClass();
                return unit;
            case 20:
                return ComposableSingletons$SettingsScreenKt.renderResetConfirmTitle((Composer) p1, ((Integer) p2).intValue());
            case 21:
                return ComposableSingletons$SettingsScreenKt.renderResetConfirmMessage((Composer) p1, ((Integer) p2).intValue());
            case 22:
                return ComposableSingletons$SettingsScreenKt.renderNoOp((Composer) p1, ((Integer) p2).intValue());
            case 23:
                return ComposableSingletons$SettingsScreenKt.renderResetProgressTitle((Composer) p1, ((Integer) p2).intValue());
            case 24:
                return ComposableSingletons$SettingsScreenKt.renderResetProgressRow((Composer) p1, ((Integer) p2).intValue());
            case 25:
                return ComposableSingletons$SettingsSliderSectionKt.settingsSliderSectionContent((Composer) p1, ((Integer) p2).intValue());
            case 26:
                return ComposableSingletons$SettingsVisibilitySectionKt.settingsVisibilitySectionContent((Composer) p1, ((Integer) p2).intValue());
            case 27:
                // The three form contents are not in name order: index 27 reaches the third, 28
                // the first and the default the second. So index 29, or any other value outside 0
                // to 28, renders the second form content.
                return ComposableSingletons$SkyAreaSearchFormKt.thirdSkyAreaSearchFormContent((Composer) p1, ((Integer) p2).intValue());
            case 28:
                return ComposableSingletons$SkyAreaSearchFormKt.firstSkyAreaSearchFormContent((Composer) p1, ((Integer) p2).intValue());
            default:
                return ComposableSingletons$SkyAreaSearchFormKt.secondSkyAreaSearchFormContent((Composer) p1, ((Integer) p2).intValue());
        }
    }
}

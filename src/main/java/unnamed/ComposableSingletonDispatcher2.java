/*
 * Lets one Function2 class stand in for thirty composable lambdas: the number fixed at
 * construction selects a static method on one of eight ComposableSingletons holders, and invoke
 * forwards the Composer and the changed-flags Integer to it and returns its result unchanged.
 * Cases 0 to 8 go to FavoriteListsScreenKt, 9 and 10 to FeatureHighlightItemKt, 11 to
 * FeaturedEventBannerKt, 12 to 15 to FeaturedObjectsSectionKt, 16 to 19 to FilterSectionKt, 20 to
 * FilterSettingsDialogKt, 21 to 25 to FocuserControlsKt and the rest to FovFrameSettingsContentKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.menu.presentation.components.ComposableSingletons$FeaturedEventBannerKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$FeaturedObjectsSectionKt;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$FeatureHighlightItemKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$FocuserControlsKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.ComposableSingletons$FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ComposableSingletons$FilterSettingsDialogKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$FilterSectionKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$FovFrameSettingsContentKt;

import kotlin.jvm.functions.Function2;

// Dispatches to the composable lambda bodies selected by the case number.
public final class ComposableSingletonDispatcher2 implements Function2 {
    /**
     * Selector read on every invoke; it never changes, so each instance always dispatches to the
     * same method.
     */
    public final int switching_field;

    public ComposableSingletonDispatcher2(int i) {
        this.switching_field = i;
    }

    /**
     * The Compose runtime calls this with the current Composer and the changed bitmask, and each
     * case passes both through without inspecting them.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so a caller passing anything but a Composer and an
        // Integer gets a ClassCastException whichever case is selected.
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (this.switching_field) {
            case 0:
                return ComposableSingletons$FavoriteListsScreenKt.topBarTitle(composer, changed);
            case 1:
                return ComposableSingletons$FavoriteListsScreenKt.backNavigationIcon(composer, changed);
            case 2:
                return ComposableSingletons$FavoriteListsScreenKt.addListIcon(composer, changed);
            case 3:
                return ComposableSingletons$FavoriteListsScreenKt.emptyListsMessage(composer, changed);
            case 4:
                return ComposableSingletons$FavoriteListsScreenKt.createDialogTitle(composer, changed);
            case 5:
                return ComposableSingletons$FavoriteListsScreenKt.confirmButtonLabel(composer, changed);
            case 6:
                return ComposableSingletons$FavoriteListsScreenKt.dismissButtonLabel(composer, changed);
            case 7:
                return ComposableSingletons$FavoriteListsScreenKt.deleteIcon(composer, changed);
            case 8:
                return ComposableSingletons$FavoriteListsScreenKt.listPreview(composer, changed);
            // Cases 9 and 10 move to the FeatureHighlightItemKt holder; every case above uses
            // FavoriteListsScreenKt.
            case 9:
                return ComposableSingletons$FeatureHighlightItemKt.highlightIcon(composer, changed);
            case 10:
                return ComposableSingletons$FeatureHighlightItemKt.highlightLabel(composer, changed);
            case 11:
                return ComposableSingletons$FeaturedEventBannerKt.bannerIcon(composer, changed);
            case 12:
                return ComposableSingletons$FeaturedObjectsSectionKt.sectionTitle(composer, changed);
            case 13:
                return ComposableSingletons$FeaturedObjectsSectionKt.seeAllLabel(composer, changed);
            case 14:
                return ComposableSingletons$FeaturedObjectsSectionKt.objectIcon(composer, changed);
            case 15:
                return ComposableSingletons$FeaturedObjectsSectionKt.emptyPlaceholder(composer, changed);
            // Cases 16 to 19 use FilterSectionKt, a different holder from the
            // FilterSettingsDialogKt used by case 20.
            case 16:
                return ComposableSingletons$FilterSectionKt.sectionHeader(composer, changed);
            case 17:
                return ComposableSingletons$FilterSectionKt.clearFiltersLabel(composer, changed);
            case 18:
                return ComposableSingletons$FilterSectionKt.expandIcon(composer, changed);
            case 19:
                return ComposableSingletons$FilterSectionKt.applyLabel(composer, changed);
            case 20:
                return ComposableSingletons$FilterSettingsDialogKt.dialogTitle(composer, changed);
            // Cases 21 to 25 all target FocuserControlsKt.
            case 21:
                return ComposableSingletons$FocuserControlsKt.controlsTitle(composer, changed);
            case 22:
                return ComposableSingletons$FocuserControlsKt.focusInIcon(composer, changed);
            case 23:
                return ComposableSingletons$FocuserControlsKt.focusOutIcon(composer, changed);
            case 24:
                return ComposableSingletons$FocuserControlsKt.stopIcon(composer, changed);
            case 25:
                return ComposableSingletons$FocuserControlsKt.stepSizeLabel(composer, changed);
            case 26:
                return ComposableSingletons$FovFrameSettingsContentKt.settingsTitle(composer, changed);
            case 27:
                return ComposableSingletons$FovFrameSettingsContentKt.cameraLabel(composer, changed);
            case 28:
                return ComposableSingletons$FovFrameSettingsContentKt.eyepieceLabel(composer, changed);
            // Catches 29 and every value outside 0 to 28, including negatives, so an unexpected
            // selector lands on resetLabel instead of failing.
            default:
                return ComposableSingletons$FovFrameSettingsContentKt.resetLabel(composer, changed);
        }
    }
}

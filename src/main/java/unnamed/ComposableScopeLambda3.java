/*
 * Implements a three-argument Kotlin function whose body is picked by an integer fixed at
 * construction, so one class can serve as thirty different scoped composable lambdas from several
 * screens. invoke casts the first argument to the receiver the chosen target expects (RowScope,
 * BoxWithConstraintsScope, LazyItemScope or SnackbarData). It casts the second to Composer and the
 * third to the Integer flags, then returns whatever that target returns. The selector is the only
 * state, and nothing is shared between calls.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.premium.presentation.ComposableSingletons$PremiumScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ComposableSingletons$ReplaceAppendDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereAtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereDeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereDisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereMilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereStarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$ResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.ComposableSingletons$OffscreenRenderTestScreenKt;
import com.sollazo.mobileobservatorypro.rating.ComposableSingletons$RateAppBottomSheetKt;

import kotlin.jvm.functions.Function3;

public final class ComposableScopeLambda3 implements Function3 {
    // Selects which scoped composable lambda body runs.
    public final int selector;

    /**
     * No range check is made here. Values 0 to 28 pick a named case, and every other value,
     * negative ones included, falls through to the default branch.
     */
    public ComposableScopeLambda3(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                // Selectors 0 to 3 all take a RowScope receiver, which is the receiver of a
                // row-shaped content slot such as a button's label.
                return ComposableSingletons$OffscreenRenderTestScreenKt.startButtonLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$OffscreenRenderTestScreenKt.stopButtonLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$OffscreenRenderTestScreenKt.resetButtonLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$OffscreenRenderTestScreenKt.benchmarkButtonLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$PlanisphereAtmosphereSettingsDialogKt.closeButtonLabel((RowScope) obj, (Composer) obj2,
                        (Integer) obj3);
            case 5:
                // Selectors 5 to 10 and 12 need the BoxWithConstraintsScope receiver, so callers
                // must invoke them from inside a BoxWithConstraints content block, not a row or
                // lazy item.
                return ComposableSingletons$PlanisphereConstellationSettingsDialogKt.linesSettingsContent((BoxWithConstraintsScope) obj,
                        (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$PlanisphereConstellationSettingsDialogKt.namesSettingsContent((BoxWithConstraintsScope) obj,
                        (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$PlanisphereConstellationSettingsDialogKt.boundariesSettingsContent((BoxWithConstraintsScope) obj,
                        (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$PlanisphereDeepSkySettingsDialogKt.deepSkySettingsContent((BoxWithConstraintsScope) obj,
                        (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$PlanisphereDisplaySettingsDialogKt.displaySettingsContent((BoxWithConstraintsScope) obj,
                        (Composer) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$PlanisphereMilkyWaySettingsDialogKt.milkyWaySettingsContent((BoxWithConstraintsScope) obj,
                        (Composer) obj2, (Integer) obj3);
            case 11:
                return ComposableSingletons$PlanisphereResetDefaultsSettingsDialogKt.resetButtonLabel((RowScope) obj, (Composer) obj2,
                        (Integer) obj3);
            case 12:
                return ComposableSingletons$PlanisphereStarsSettingsDialogKt.starsSettingsContent((BoxWithConstraintsScope) obj,
                        (Composer) obj2, (Integer) obj3);
            case 13:
                return ComposableSingletons$PremiumScreenKt.purchaseButtonLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                // Selector 14 differs from its neighbours because its first argument is the
                // SnackbarData for one message, not a layout scope.
                return ComposableSingletons$PremiumScreenKt.snackbarContent((SnackbarData) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                // Selectors 15 to 25 all expect the LazyItemScope of a lazy list item block.
                // Passing any other receiver fails at the cast.
                return ComposableSingletons$PremiumScreenKt.headerItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$PremiumScreenKt.subtitleItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$PremiumScreenKt.featuresTitleItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$PremiumScreenKt.featureListItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$PremiumScreenKt.dividerItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return ComposableSingletons$PremiumScreenKt.pricingItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$PremiumScreenKt.purchaseItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$PremiumScreenKt.restorePurchaseItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return ComposableSingletons$PremiumScreenKt.termsItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return ComposableSingletons$PremiumScreenKt.footerItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return ComposableSingletons$PremiumScreenKt.bottomSpacerItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                return ComposableSingletons$RateAppBottomSheetKt.rateButtonLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                return ComposableSingletons$ReplaceAppendDialogKt.replaceButtonLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                return ComposableSingletons$ReplaceAppendDialogKt.appendButtonLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Selector 29 and any value not listed above land here. For example, -1 or 100
                // both give this reset label instead of an error.
                return ComposableSingletons$ResetDefaultsSettingsDialogKt.resetButtonLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}

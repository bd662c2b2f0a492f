/*
 * Acts as one Function2 of Composer and changed flags for thirty composable singleton lambdas
 * spread over location, lunar, alert-dialog, asterism-chart and badge classes. The variant chosen
 * at construction is the only state. invoke casts both arguments and forwards them unchanged to
 * the static method for that index.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MOAlertDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOBadgeKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$LunarEclipseShadowDiagramKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$LunarEclipseVisibilityMapKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationScreenKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationSettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.ComposableSingletons$LunarLandingSitesCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.ComposableSingletons$LunarTerminatorCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$MOAsterismChartKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ComposableSingletons$LocationSearchButtonsKt;

import kotlin.jvm.functions.Function2;

public final class SingletonContentFunction implements Function2 {
    // Selects which composable singleton lambda this instance forwards to.
    public final int variant;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // A null changedArg passes the Integer cast and is handed on, because it is never unboxed
        // here.
        switch (this.variant) {
            case 0:
                // Variants 0 to 2 cover the location screen, search buttons and location settings
                // singletons. Each index is fixed, so inserting a case renumbers every later one
                // for all callers.
                return ComposableSingletons$LocationScreenKt.mapIconContent(composer, num);
            case 1:
                return ComposableSingletons$LocationSearchButtonsKt.searchButtonsContent(composer, num);
            case 2:
                return ComposableSingletons$LocationSettingsScreenKt.settingsScreenContent(composer, num);
            case 3:
                // Variants 3 to 5 share the shadow diagram class, and 6 is the only visibility map
                // entry.
                return ComposableSingletons$LunarEclipseShadowDiagramKt.shadowDiagramContent(composer, num);
            case 4:
                return ComposableSingletons$LunarEclipseShadowDiagramKt.shadowDiagramLegend(composer, num);
            case 5:
                return ComposableSingletons$LunarEclipseShadowDiagramKt.shadowDiagramPreview(composer, num);
            case 6:
                return ComposableSingletons$LunarEclipseVisibilityMapKt.visibilityMapContent(composer, num);
            case 7:
                // Variants 7 and 9 both call a method named infoIconContent, but on different
                // classes (landing sites and terminator card).
                return ComposableSingletons$LunarLandingSitesCardKt.infoIconContent(composer, num);
            case 8:
                return ComposableSingletons$LunarLandingSitesCardKt.cardContent(composer, num);
            case 9:
                return ComposableSingletons$LunarTerminatorCardKt.infoIconContent(composer, num);
            case 10:
                return ComposableSingletons$LunarTerminatorCardKt.illuminationsContent(composer, num);
            case 11:
                // Variants 11 to 14 all come from the alert dialog singleton class.
                return ComposableSingletons$MOAlertDialogKt.deleteItemDialogContent(composer, num);
            case 12:
                return ComposableSingletons$MOAlertDialogKt.downloadCompleteDialogContent(composer, num);
            case 13:
                return ComposableSingletons$MOAlertDialogKt.locationPermissionDialogContent(composer, num);
            case 14:
                return ComposableSingletons$MOAlertDialogKt.loadingDialogContent(composer, num);
            case 15:
                // Variants 15 and 16 both target the asterism chart class.
                return ComposableSingletons$MOAsterismChartKt.asterismChartPreview(composer, num);
            case 16:
                return ComposableSingletons$MOAsterismChartKt.asterismChartContent(composer, num);
            case 17:
                // From 17 on, every entry belongs to the badge class: twelve explicit cases, 17 to
                // 28, plus the default.
                return ComposableSingletons$MOBadgeKt.renderDownloadsBadgeIcon(composer, num);
            case 18:
                return ComposableSingletons$MOBadgeKt.renderDotIndicatorBadge(composer, num);
            case 19:
                return ComposableSingletons$MOBadgeKt.renderStandaloneBadges(composer, num);
            case 20:
                return ComposableSingletons$MOBadgeKt.renderNoBadgeIcon(composer, num);
            case 21:
                return ComposableSingletons$MOBadgeKt.renderZeroIcon(composer, num);
            case 22:
                return ComposableSingletons$MOBadgeKt.renderSingleDigitIcon(composer, num);
            case 23:
                return ComposableSingletons$MOBadgeKt.renderDoubleDigitIcon(composer, num);
            case 24:
                return ComposableSingletons$MOBadgeKt.renderNinetyNinePlusIcon(composer, num);
            case 25:
                return ComposableSingletons$MOBadgeKt.renderBadgeStates(composer, num);
            case 26:
                return ComposableSingletons$MOBadgeKt.renderNotificationsIcon(composer, num);
            case 27:
                return ComposableSingletons$MOBadgeKt.renderManyUpdatesIcon(composer, num);
            case 28:
                return ComposableSingletons$MOBadgeKt.renderBadgeWithCount(composer, num);
            default:
                // The default serves 29 and also any out-of-range variant, negatives included, so
                // a wrong index renders this icon instead of throwing.
                return ComposableSingletons$MOBadgeKt.renderDownloadsIcon(composer, num);
        }
    }

    /**
     * Any int is accepted without a range check.
     */
    public SingletonContentFunction(int variant) {
        this.variant = variant;
    }
}

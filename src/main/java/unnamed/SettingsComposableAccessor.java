/*
 * Forces one of four Compose singleton holders used by the settings and sky-quality screens to be
 * loaded, chosen by a variant fixed at construction. Each branch only reads the holder's static
 * INSTANCE field, which makes the JVM initialize that class the first time it is touched. After
 * that, repeated calls for the same holder have no visible effect. The method returns
 * Unit.INSTANCE whichever branch runs.
 */
package unnamed;

import com.sollazo.feature.location.presentation.ComposableSingletons$SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$SkyQualitySummaryCardKt;
import com.sollazo.feature.settings.presentation.ComposableSingletons$SettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$SkyConditionsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsComposableAccessor implements Function0 {
    /**
     * Values 0 to 28 select a numbered case, and anything else, negative values included, runs the
     * default branch.
     */
    public final int variant;

    public SettingsComposableAccessor(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch stores INSTANCE in a local that is never read and then breaks, so control
        // always reaches the single return below.
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Variants 0 through 11 all read the settings screen holder. Only the first of these
            // to run can trigger its initialization.
            case 0:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 1:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt2 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 2:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt3 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 3:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt4 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 4:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt5 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 5:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt6 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 6:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt7 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 7:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt8 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 8:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt9 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 9:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt10 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 10:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt11 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            case 11:
                ComposableSingletons$SettingsScreenKt composableSingletons$SettingsScreenKt12 = ComposableSingletons$SettingsScreenKt.INSTANCE;
                break;
            // Variants 12 and 13 read the sky conditions section holder, the only branches that
            // reach the observation-logs package.
            case 12:
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                break;
            case 13:
                ComposableSingletons$SkyConditionsSectionKt composableSingletons$SkyConditionsSectionKt2 = ComposableSingletons$SkyConditionsSectionKt.INSTANCE;
                break;
            // Variants 14 through 17 read the sky quality map screen holder.
            case 14:
                ComposableSingletons$SkyQualityMapScreenKt composableSingletons$SkyQualityMapScreenKt2 = ComposableSingletons$SkyQualityMapScreenKt.INSTANCE;
                break;
            case 15:
                ComposableSingletons$SkyQualityMapScreenKt composableSingletons$SkyQualityMapScreenKt3 = ComposableSingletons$SkyQualityMapScreenKt.INSTANCE;
                break;
            case 16:
                ComposableSingletons$SkyQualityMapScreenKt composableSingletons$SkyQualityMapScreenKt4 = ComposableSingletons$SkyQualityMapScreenKt.INSTANCE;
                break;
            case 17:
                ComposableSingletons$SkyQualityMapScreenKt composableSingletons$SkyQualityMapScreenKt5 = ComposableSingletons$SkyQualityMapScreenKt.INSTANCE;
                break;
            // Variants 18 through 28 read the sky quality summary card holder, the same one the
            // default branch reads.
            case 18:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt2 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 19:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt3 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 20:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt4 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 21:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt5 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 22:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt6 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 23:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt7 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 24:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt8 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 25:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt9 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 26:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt10 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 27:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt11 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            case 28:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt12 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
            // Covers 29 and every out-of-range variant by reading the summary card holder again. A
            // bad variant therefore loads the summary card holder, the same one variants 18 to 28
            // read, instead of throwing.
            default:
                ComposableSingletons$SkyQualitySummaryCardKt composableSingletons$SkyQualitySummaryCardKt13 = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                break;
        }
        // Returned as the Function0 result; it says nothing about which holder was read or whether
        // initialization ran.
        return unit;
    }
}

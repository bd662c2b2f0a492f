/*
 * Maps an integer index to one of several singleton holder classes and, when invoked, reads that
 * holder's static instance field and returns Unit. The index is fixed at construction, so each
 * object always touches the same holder, and several indices share one holder; for example, 1 to 3
 * all read the tooltip dialog holder. Under Java rules the first read of such a static field makes
 * the JVM initialize the holder class, and later reads find it already initialized. Index 28 and
 * any value outside 0 to 27, negatives included, fall to the default branch, which reads the
 * Saturn moons holder.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$PopupButtonsTooltipDialogKt;
import com.sollazo.feature.premium.presentation.ComposableSingletons$PremiumScreenKt;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$PricingCardKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$RestorePreviewBottomSheetKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$RestoreProgressDialogKt;
import com.sollazo.feature.telescope.presentation.connection.ComposableSingletons$ProtocolSelectionBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.ComposableSingletons$SatelliteDatabaseOverviewScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.ComposableSingletons$SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereSettingsMenuKt;
import com.sollazo.mobileobservatorypro.rating.ComposableSingletons$RateAppBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose behaviour depends only on the index passed to the constructor; invoke takes no
 * arguments and keeps no state beyond that index.
 */
public final class ComposableSingletonsLambda3 implements Function0 {
    /**
     * Selects the switch branch in invoke and is final, so one object always reads the same
     * holder; 0 to 27 pick a specific branch and everything else goes to default.
     */
    public final int index;

    /**
     * No range check is done here; an out-of-range index is accepted and handled later by the
     * default branch.
     */
    public ComposableSingletonsLambda3(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every branch has the same shape: read a holder's static instance field into a local,
        // then return Unit.INSTANCE. The first such read for a given holder class triggers its
        // static initialization, and repeated invocations reread the field that is already set.
        switch (this.index) {
            // Index 0 is the only one that reads the planisphere settings menu holder, through its
            // lower-case instance field.
            case 0:
                ComposableSingletons$PlanisphereSettingsMenuKt composableSingletons$PlanisphereSettingsMenuKt = ComposableSingletons$PlanisphereSettingsMenuKt.instance;
                return Unit.INSTANCE;
            // Indices 1, 2 and 3 all read the same tooltip dialog holder, so they behave
            // identically.
            case 1:
                ComposableSingletons$PopupButtonsTooltipDialogKt composableSingletons$PopupButtonsTooltipDialogKt = ComposableSingletons$PopupButtonsTooltipDialogKt.instance;
                return Unit.INSTANCE;
            case 2:
                ComposableSingletons$PopupButtonsTooltipDialogKt composableSingletons$PopupButtonsTooltipDialogKt2 = ComposableSingletons$PopupButtonsTooltipDialogKt.instance;
                return Unit.INSTANCE;
            case 3:
                ComposableSingletons$PopupButtonsTooltipDialogKt composableSingletons$PopupButtonsTooltipDialogKt3 = ComposableSingletons$PopupButtonsTooltipDialogKt.instance;
                return Unit.INSTANCE;
            // Indices 4 to 6 read the premium screen holder; indices 4 through 19 reach their
            // holders through an upper-case INSTANCE field, while 0 to 3 and 20 onward use
            // lower-case instance.
            case 4:
                ComposableSingletons$PremiumScreenKt composableSingletons$PremiumScreenKt = ComposableSingletons$PremiumScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                ComposableSingletons$PremiumScreenKt composableSingletons$PremiumScreenKt2 = ComposableSingletons$PremiumScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                ComposableSingletons$PremiumScreenKt composableSingletons$PremiumScreenKt3 = ComposableSingletons$PremiumScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Indices 7 and 8 share the pricing card holder.
            case 7:
                ComposableSingletons$PricingCardKt composableSingletons$PricingCardKt = ComposableSingletons$PricingCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                ComposableSingletons$PricingCardKt composableSingletons$PricingCardKt2 = ComposableSingletons$PricingCardKt.INSTANCE;
                return Unit.INSTANCE;
            // Index 9 alone reads the protocol selection bottom sheet holder.
            case 9:
                ComposableSingletons$ProtocolSelectionBottomSheetKt composableSingletons$ProtocolSelectionBottomSheetKt = ComposableSingletons$ProtocolSelectionBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            // Indices 10 to 12 share the rate-app bottom sheet holder.
            case 10:
                ComposableSingletons$RateAppBottomSheetKt composableSingletons$RateAppBottomSheetKt = ComposableSingletons$RateAppBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                ComposableSingletons$RateAppBottomSheetKt composableSingletons$RateAppBottomSheetKt2 = ComposableSingletons$RateAppBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                ComposableSingletons$RateAppBottomSheetKt composableSingletons$RateAppBottomSheetKt3 = ComposableSingletons$RateAppBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            // Index 13 alone reads the restore preview bottom sheet holder.
            case 13:
                ComposableSingletons$RestorePreviewBottomSheetKt composableSingletons$RestorePreviewBottomSheetKt = ComposableSingletons$RestorePreviewBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            // Indices 14 through 19, six in all, share the restore progress dialog holder, as many
            // explicit cases as the Saturn moons group below.
            case 14:
                ComposableSingletons$RestoreProgressDialogKt composableSingletons$RestoreProgressDialogKt = ComposableSingletons$RestoreProgressDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 15:
                ComposableSingletons$RestoreProgressDialogKt composableSingletons$RestoreProgressDialogKt2 = ComposableSingletons$RestoreProgressDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                ComposableSingletons$RestoreProgressDialogKt composableSingletons$RestoreProgressDialogKt3 = ComposableSingletons$RestoreProgressDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                ComposableSingletons$RestoreProgressDialogKt composableSingletons$RestoreProgressDialogKt4 = ComposableSingletons$RestoreProgressDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 18:
                ComposableSingletons$RestoreProgressDialogKt composableSingletons$RestoreProgressDialogKt5 = ComposableSingletons$RestoreProgressDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 19:
                ComposableSingletons$RestoreProgressDialogKt composableSingletons$RestoreProgressDialogKt6 = ComposableSingletons$RestoreProgressDialogKt.INSTANCE;
                return Unit.INSTANCE;
            // Indices 20 to 22 share the satellite database overview holder and, like index 0, use
            // the lower-case instance field.
            case 20:
                ComposableSingletons$SatelliteDatabaseOverviewScreenKt composableSingletons$SatelliteDatabaseOverviewScreenKt = ComposableSingletons$SatelliteDatabaseOverviewScreenKt.instance;
                return Unit.INSTANCE;
            case 21:
                ComposableSingletons$SatelliteDatabaseOverviewScreenKt composableSingletons$SatelliteDatabaseOverviewScreenKt2 = ComposableSingletons$SatelliteDatabaseOverviewScreenKt.instance;
                return Unit.INSTANCE;
            case 22:
                ComposableSingletons$SatelliteDatabaseOverviewScreenKt composableSingletons$SatelliteDatabaseOverviewScreenKt3 = ComposableSingletons$SatelliteDatabaseOverviewScreenKt.instance;
                return Unit.INSTANCE;
            // Indices 23 to 28 read the Saturn moons holder, and the default branch below reads
            // the same one.
            case 23:
                ComposableSingletons$SaturnMoonsScreenKt composableSingletons$SaturnMoonsScreenKt = ComposableSingletons$SaturnMoonsScreenKt.instance;
                return Unit.INSTANCE;
            case 24:
                ComposableSingletons$SaturnMoonsScreenKt composableSingletons$SaturnMoonsScreenKt2 = ComposableSingletons$SaturnMoonsScreenKt.instance;
                return Unit.INSTANCE;
            case 25:
                ComposableSingletons$SaturnMoonsScreenKt composableSingletons$SaturnMoonsScreenKt3 = ComposableSingletons$SaturnMoonsScreenKt.instance;
                return Unit.INSTANCE;
            case 26:
                ComposableSingletons$SaturnMoonsScreenKt composableSingletons$SaturnMoonsScreenKt4 = ComposableSingletons$SaturnMoonsScreenKt.instance;
                return Unit.INSTANCE;
            case 27:
                ComposableSingletons$SaturnMoonsScreenKt composableSingletons$SaturnMoonsScreenKt5 = ComposableSingletons$SaturnMoonsScreenKt.instance;
                return Unit.INSTANCE;
            case 28:
                ComposableSingletons$SaturnMoonsScreenKt composableSingletons$SaturnMoonsScreenKt6 = ComposableSingletons$SaturnMoonsScreenKt.instance;
                return Unit.INSTANCE;
            // Reached for any index other than 0 to 28, such as -1 or 29, so an unexpected index
            // still touches the Saturn moons holder and returns Unit instead of throwing.
            default:
                ComposableSingletons$SaturnMoonsScreenKt composableSingletons$SaturnMoonsScreenKt7 = ComposableSingletons$SaturnMoonsScreenKt.instance;
                return Unit.INSTANCE;
        }
    }
}

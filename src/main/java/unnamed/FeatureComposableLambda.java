/*
 * Dispatches a fixed index to one function from several holders: premium screen pieces, pricing
 * cards, a protocol selection sheet, menu and rating content, restore and reset dialogs, and rise
 * and set cards. Every index except 23 treats its two arguments as a Compose Composer and a
 * changed-flags Integer. It casts them inside its own case and returns the target's result. Index
 * 23 instead takes a ConflictResolution and a Boolean and returns Unit without calling a target
 * function.
 */
package unnamed;

import androidx.compose.runtime.ComposableSingletons$RecomposerKt;
import androidx.compose.runtime.Composer;

import com.sollazo.backup.data.model.ConflictResolution;
import com.sollazo.designsystem.component.ComposableSingletons$QuickAccessMenuBarKt;
import com.sollazo.designsystem.component.ComposableSingletons$RiseSetCardKt;
import com.sollazo.feature.premium.presentation.ComposableSingletons$PremiumScreenKt;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$PremiumFeatureCarouselKt;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$PricingCardKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$RestorePreviewBottomSheetKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$RestoreProgressDialogKt;
import com.sollazo.feature.telescope.presentation.connection.ComposableSingletons$ProtocolSelectionBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ComposableSingletons$ReplaceAppendDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$ResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.rating.ComposableSingletons$RateAppBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Only the index is stored, so what an instance does is fixed by the number it was built with.
 */
public final class FeatureComposableLambda implements Function2 {
    public final int index;

    public FeatureComposableLambda(int index) {
        this.index = index;
    }

    // Arguments are cast per case: case 23 receives a ConflictResolution and a Boolean.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Casting happens per case rather than before the switch, which is what lets one index
        // accept argument types the other cases would reject. A wrong type therefore fails with
        // ClassCastException only inside the case actually chosen.
        switch (this.index) {
            case 0:
                // Index 0 is the only one bound to the carousel holder. Indexes 1 through 13 all
                // go to different functions of the premium screen holder.
                return ComposableSingletons$PremiumFeatureCarouselKt.carousel((Composer) first, (Integer) second);
            case 1:
                return ComposableSingletons$PremiumScreenKt.renderCloseIcon((Composer) first, (Integer) second);
            case 2:
                return ComposableSingletons$PremiumScreenKt.renderHeroSection((Composer) first, (Integer) second);
            case 3:
                return ComposableSingletons$PremiumScreenKt.renderEmptyContent((Composer) first, (Integer) second);
            case 4:
                return ComposableSingletons$PremiumScreenKt.renderEclipseCampaignContent((Composer) first, (Integer) second);
            case 5:
                return ComposableSingletons$PremiumScreenKt.renderBackIcon((Composer) first, (Integer) second);
            case 6:
                return ComposableSingletons$PremiumScreenKt.renderHighlightsColumn((Composer) first, (Integer) second);
            case 7:
                return ComposableSingletons$PremiumScreenKt.renderStarIcon((Composer) first, (Integer) second);
            case 8:
                return ComposableSingletons$PremiumScreenKt.renderPremiumScreen((Composer) first, (Integer) second);
            case 9:
                return ComposableSingletons$PremiumScreenKt.renderPaddedPremiumSection((Composer) first, (Integer) second);
            case 10:
                return ComposableSingletons$PremiumScreenKt.renderPremiumStatusContent((Composer) first, (Integer) second);
            case 11:
                return ComposableSingletons$PremiumScreenKt.renderCosmicBackground((Composer) first, (Integer) second);
            case 12:
                return ComposableSingletons$PremiumScreenKt.renderHeaderText((Composer) first, (Integer) second);
            case 13:
                return ComposableSingletons$PremiumScreenKt.renderLockIcon((Composer) first, (Integer) second);
            case 14:
                // Example: an instance with index 15 casts a Composer and an Integer and returns
                // the yearly pricing card's result.
                return ComposableSingletons$PricingCardKt.lifetimeCard((Composer) first, (Integer) second);
            case 15:
                return ComposableSingletons$PricingCardKt.yearlyCard((Composer) first, (Integer) second);
            case 16:
                return ComposableSingletons$ProtocolSelectionBottomSheetKt.invoke((Composer) first, (Integer) second);
            case 17:
                return ComposableSingletons$QuickAccessMenuBarKt.premiumIcon((Composer) first, (Integer) second);
            case 18:
                return ComposableSingletons$RateAppBottomSheetKt.sheetContent((Composer) first, (Integer) second);
            case 19:
                // Index 19 targets a holder from the Compose runtime itself rather than one of the
                // feature packages.
                return ComposableSingletons$RecomposerKt.a((Composer) first, (Integer) second);
            case 20:
                return ComposableSingletons$ReplaceAppendDialogKt.addObjectTitleContent((Composer) first, (Integer) second);
            case 21:
                return ComposableSingletons$ResetDefaultsSettingsDialogKt.invokeResetDefaultsEmpty((Composer) first, (Integer) second);
            case 22:
                return ComposableSingletons$RestorePreviewBottomSheetKt.restorePreview((Composer) first, (Integer) second);
            case 23: {
                // A first argument that is not a ConflictResolution throws ClassCastException
                // here, though null passes the cast. On the next line, unboxing the second
                // argument throws NullPointerException if it is null, and ClassCastException if it
                // is not a Boolean.
                ConflictResolution resolution = (ConflictResolution) first;
                ((Boolean) second).booleanValue();
                // Reading INSTANCE loads and initializes the restore preview holder on first
                // access. No member of the holder is called in this case.
                ComposableSingletons$RestorePreviewBottomSheetKt singletons = ComposableSingletons$RestorePreviewBottomSheetKt.INSTANCE;
                // Calling getClass on a null reference throws NullPointerException, so a null
                // first argument fails here even though the cast above accepted it.
                resolution.getClass();
                // Nothing derived from the two arguments is kept or returned; the case yields
                // Unit.
                return Unit.INSTANCE;
            }
            case 24:
                // Indexes 24 to 26 map to three different restore progress dialog functions, in
                // the same order as their holder's names.
                return ComposableSingletons$RestoreProgressDialogKt.validatingDialog((Composer) first, (Integer) second);
            case 25:
                return ComposableSingletons$RestoreProgressDialogKt.restoringDialog((Composer) first, (Integer) second);
            case 26:
                return ComposableSingletons$RestoreProgressDialogKt.completedDialog((Composer) first, (Integer) second);
            case 27:
                return ComposableSingletons$RiseSetCardKt.polarRiseSetCard((Composer) first, (Integer) second);
            case 28:
                return ComposableSingletons$RiseSetCardKt.sunRiseSetCard((Composer) first, (Integer) second);
            default:
                // Any index above 28 or below 0 falls through to the extended rise and set card.
                return ComposableSingletons$RiseSetCardKt.extendedRiseSetCard((Composer) first, (Integer) second);
        }
    }
}

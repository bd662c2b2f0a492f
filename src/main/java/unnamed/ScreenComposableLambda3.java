/*
 * Replays one of 25 composables when invoked with a Composer and an int. Each instance captures a
 * modifier, a string, a changed mask and a default-bits mask, and its kind picks which composable
 * receives them. Every branch passes the same five values in the same order, sets bit 0 on the
 * changed mask, runs the result through updateChangedFlags, and returns Unit. Kinds 0 to 23 each
 * map to their own composable, and any other value reaches the X-ray flux text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.MOSunStatusCardKt;
import com.sollazo.feature.augmented.presentation.components.AugmentedSkyViewInformationOverlayKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.webpages.presentation.AboutScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunspotHistoryCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda3 implements Function2 {
    public final Modifier modifier;
    public final String title;
    /**
     * Changed mask captured from the original call. It is reused on every invocation in place of
     * the int argument that invoke receives.
     */
    public final int changed;
    /**
     * Passed through unchanged, unlike changed.
     */
    public final int defaultBits;
    public final int kind;

    /**
     * Takes title before modifier, while the second constructor takes modifier first. Because the
     * types differ, swapping the arguments fails to compile rather than silently mixing them up.
     */
    public ScreenComposableLambda3(String title, Modifier modifier, int changed, int defaultBits, int i) {
        this.kind = i;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    // Only used for the sun status card
    public ScreenComposableLambda3(Modifier modifier, String title, int changed, int defaultBits) {
        // Fixing the kind here means instances built through this constructor cannot reach any
        // other branch.
        this.kind = 14;
        this.modifier = modifier;
        this.title = title;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int defaultBits = this.defaultBits;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        String title = this.title;
        // p1 must be a Composer; otherwise the cast throws before any branch runs.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The int argument was only null-checked by getClass above. Its value never reaches the
        // composables, which get the captured changed mask instead.
        switch (this.kind) {
            case 0:
                // changed | 1 sets bit 0 whatever was captured; for example, a captured 6 becomes
                // 7 before updateChangedFlags.
                AboutScreenKt.AboutInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 1:
                // Kinds 1 and 2 call different composables from the same calculator screen file,
                // so swapping the two numbers swaps which one draws the string.
                AstroCalculatorsScreenKt.CalculatorResultText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 2:
                AstroCalculatorsScreenKt.CalculatorHintText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 3:
                // Kinds 3 and 4 split header and cell text for the same table the same way.
                AstronomicalObjectTableKt.TableHeaderText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 4:
                AstronomicalObjectTableKt.TableCellText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 5:
                AugmentedSkyViewInformationOverlayKt.OverlayInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 6:
                AuroraCardKt.AuroraInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 7:
                CelestialObjectInfoPopupKt.PopupInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 8:
                DoubleStarCardKt.DoubleStarInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 9:
                EquipmentListScreenKt.EquipmentSectionHeader(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 10:
                EquipmentSelectionCardKt.EquipmentSelectionLabel(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 11:
                // Kinds 11 and 12 both come from the featured objects section and differ only in
                // which composable they call.
                FeaturedObjectsSectionKt.FeaturedSectionTitle(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 12:
                FeaturedObjectsSectionKt.FeaturedInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 13:
                HelpCenterScreenKt.HelpSectionTitle(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 14:
                // Like every other branch, this one sets bit 0 and runs the mask through
                // updateChangedFlags.
                MOSunStatusCardKt.MOSunStatusCard(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 15:
                // Kinds 15 and 16 both come from the object detail screen.
                ObjectDetailScreenKt.DetailSectionTitle(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 16:
                ObjectDetailScreenKt.DetailInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 17:
                // Kinds 17 to 20 all belong to the object list screen. The kind number is tied to
                // the site that created the instance, so renumbering cases here changes what those
                // sites draw.
                ObjectListScreenKt.ListHeaderText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 18:
                ObjectListScreenKt.ListLabelText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 19:
                ObjectListScreenKt.ListInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 20:
                ObjectListScreenKt.ListNoteText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 21:
                // Kinds 21 and 22 both come from the premium screen.
                PremiumScreenKt.PremiumSectionTitle(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 22:
                PremiumScreenKt.PremiumFeatureText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            case 23:
                SunspotHistoryCardKt.SunspotInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
            default:
                // Default branch: any kind outside 0 to 23, not only 24, lands here.
                XrayFluxCardKt.XrayFluxInfoText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return unit;
        }
    }
}

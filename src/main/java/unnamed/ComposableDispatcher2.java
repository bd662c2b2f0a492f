/*
 * Invokes one of sixteen composable helpers, chosen by kind, each of which takes a Modifier, two
 * strings and two ints, plus the Composer received as the first argument of invoke. The three
 * constructors accept the same values in different parameter orders: the first always sets kind 7,
 * the second kind 10, and the third stores whatever kind the caller passes. Most branches forward
 * the fields unchanged, but cases 2 and 4 put the two strings before the modifier and pass an
 * adjusted first int. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOCardKt;
import com.sollazo.designsystem.component.MOCelestialCalendarCardKt;
import com.sollazo.designsystem.component.MOShaderErrorScreenKt;
import com.sollazo.designsystem.component.ObjectImageCardKt;
import com.sollazo.designsystem.component.ObservationStatsCardKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.components.FovPreviewKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupKt;
import com.sollazo.feature.telescope.presentation.control.components.TelescopeStatusPanelKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher2 implements Function2 {
    /**
     * Values 0 to 14 pick a named case, and any other value, including negative numbers, runs the
     * default ShowPrimaryCoordinate branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final String text1;
    public final String text2;
    /**
     * Forwarded unchanged by most cases; in cases 2 and 4 only its low bit is forced on before it
     * is passed along.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * The modifier-first parameter order goes with kind 7, so this constructor always produces an
     * ObjectImageCardKt.showInfoRow call.
     */
    public ComposableDispatcher2(Modifier modifier, String str, String str2, int i, int i2) {
        this.kind = 7;
        this.modifier = modifier;
        this.text1 = str;
        this.text2 = str2;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Read only in cases 2 and 4; the other cases read the field directly.
        int i2 = this.firstInt;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The first argument is cast to Composer in every branch, so a non-Composer
                // argument throws ClassCastException whatever the kind.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroCalculatorsScreenKt.showParameterGroupHeader(this.modifier, this.text1, this.text2, composer, this.firstInt, this.secondInt);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                FavoriteEventsScreenKt.compactRiseSetColumnAt(this.modifier, this.text1, this.text2, composer2, this.firstInt, this.secondInt);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Arguments go in the order text1, text2, modifier, and the first int becomes
                // firstInt with bit 0 set before updateChangedFlags: for example, 6 becomes 6 | 1
                // = 7, and 7 stays 7.
                FovPreviewKt.FovIndicator(this.text1, this.text2, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.secondInt);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                HelpCenterScreenKt.HelpCenterInfoRow(this.modifier, this.text1, this.text2, composer4, this.firstInt, this.secondInt);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same argument layout and bit-0 adjustment as case 2, but the call goes to
                // MOCard.
                MOCardKt.MOCard(this.text1, this.text2, this.modifier, composer5, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.secondInt);
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                MOCelestialCalendarCardKt.infoRow(this.modifier, this.text1, this.text2, composer6, this.firstInt, this.secondInt);
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                MOShaderErrorScreenKt.showErrorInfoCard(this.modifier, this.text1, this.text2, composer7, this.firstInt, this.secondInt);
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ObjectImageCardKt.showInfoRow(this.modifier, this.text1, this.text2, composer8, this.firstInt, this.secondInt);
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ObservationLogDetailBottomSheetKt.DetailRowWithModifier(this.modifier, this.text1, this.text2, composer9, this.firstInt, this.secondInt);
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ObservationStatsCardKt.RenderStatItem(this.modifier, this.text1, this.text2, composer10, this.firstInt, this.secondInt);
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                PremiumScreenKt.showPremiumSectionHeader(this.modifier, this.text1, this.text2, composer11, this.firstInt, this.secondInt);
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                SkyAreaSearchFormKt.HorizontalReferenceCardEntry(this.modifier, this.text1, this.text2, composer12, this.firstInt, this.secondInt);
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                SolarSystem3DObjectPopupKt.PublicInfoRow(this.modifier, this.text1, this.text2, composer13, this.firstInt, this.secondInt);
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                StarsSettingsDialogKt.starsSliderHeader(this.modifier, this.text1, this.text2, composer14, this.firstInt, this.secondInt);
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 14 selects the secondary coordinate, whereas kinds 15 and above, and any
                // negative kind, reach the primary coordinate in the default branch.
                TelescopeStatusPanelKt.ShowSecondaryCoordinate(this.modifier, this.text1, this.text2, composer15, this.firstInt, this.secondInt);
                return unit;
            default:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Receives every kind without its own case label, so a kind value mistyped by a
                // caller renders here instead of failing.
                TelescopeStatusPanelKt.ShowPrimaryCoordinate(this.modifier, this.text1, this.text2, composer16, this.firstInt, this.secondInt);
                return unit;
        }
    }

    /**
     * The string, modifier, string order goes with kind 10, so this constructor always produces a
     * PremiumScreenKt.showPremiumSectionHeader call.
     */
    public ComposableDispatcher2(String str, Modifier modifier, String str2, int i, int i2) {
        this.kind = 10;
        this.text1 = str;
        this.modifier = modifier;
        this.text2 = str2;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * The caller-supplied kind is not range-checked; choosing the wrong value silently renders a
     * different composable with the same arguments.
     */
    public ComposableDispatcher2(String str, String str2, Modifier modifier, int i, int i2, int kind) {
        this.kind = kind;
        this.text1 = str;
        this.text2 = str2;
        this.modifier = modifier;
        this.firstInt = i;
        this.secondInt = i2;
    }
}

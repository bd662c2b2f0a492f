/*
 * Repeats a call to one of nineteen composables that each take a single string, as a function of a
 * Composer and an Integer. The constructor fixes three things: which callee runs (variant), the
 * string to pass (text), and the changed mask of the original call. invoke casts its arguments and
 * passes text, the Composer and a mask derived from changed to the chosen function. The instance
 * holds no mutable state, so every invocation with the same variant repeats the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.MODataTableKt;
import com.sollazo.designsystem.component.MOResponsiveCardLayoutKt;
import com.sollazo.feature.equipment.presentation.components.EquipmentDetailsBottomSheetKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.LocationSettingsScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.menu.presentation.components.FeaturedEventBannerKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteDetailsCardKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstantSunVisibilityDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes one of several text-taking composables, chosen by {@code variant}. */
public final class ComposeSwitchLambda implements Function2 {
    /**
     * Values 0 to 17 pick a specific function. Any other value, including negatives, reaches the
     * default branch and calls WidgetSettingsScreenKt.f.
     */
    public final int variant;
    /**
     * Passed as the first argument of every callee, with no null check here, so a null is handed
     * on unchanged.
     */
    public final String text;
    /**
     * Never altered, so each invocation derives its mask from the same stored value rather than
     * from the previous call.
     */
    public final int changed;

    /**
     * The string comes first and the variant last, so callers pass (text, changed, variant).
     * Swapping the two ints would silently choose a different callee.
     */
    public ComposeSwitchLambda(String str, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.changed = i;
    }

    /**
     * obj must be a Composer and obj2 an Integer, or a ClassCastException is thrown before any
     * composable runs. A null obj2 passes the cast but throws NullPointerException at getClass.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only variant decides the branch. text and changed are the same in every branch, so the
        // branches differ solely in the function they call.
        switch (this.variant) {
            // Example: variant 0 with changed 4 calls ConstantSunVisibilityDialogKt.b with the
            // text, the Composer and updateChangedFlags(5).
            case 0:
                ((Integer) obj2).getClass();
                // changed gets bit 0 set and goes through updateChangedFlags.
                ConstantSunVisibilityDialogKt.b(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                // Unit is returned only to satisfy the Function2 return type; it carries no value.
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Bit 0 of a Compose changed mask is the force bit, so the callee is told to run
                // its body instead of skipping it.
                DoubleStarCardKt.h(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                EquipmentDetailsBottomSheetKt.j(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                // Variants 3 and 4 both target EventDetailScreenKt through two different
                // functions, so the variant number, not the class, tells them apart.
                EventDetailScreenKt.Y1(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                // Same arguments as variant 3, but a different function of the same class receives
                // them.
                EventDetailScreenKt.r1(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                FeaturedEventBannerKt.d(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).getClass();
                FeaturedObjectsSectionKt.l(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).getClass();
                LocationScreenKt.o(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).getClass();
                LocationSettingsScreenKt.e(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) obj2).getClass();
                LunarLandingSitesCardKt.e(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).getClass();
                MODataTableKt.e(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj2).getClass();
                MOResponsiveCardLayoutKt.h(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) obj2).getClass();
                ObservingListPickerBottomSheetKt.b(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) obj2).getClass();
                SatelliteDetailsCardKt.f(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) obj2).getClass();
                // Variants 14 and 15 both call a function named m, but in two different classes,
                // so the names alone do not identify the callee.
                SettingsScreenKt.m(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) obj2).getClass();
                SkyQualityMapScreenKt.m(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) obj2).getClass();
                TelescopeObjectDetailBottomSheetKt.l(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) obj2).getClass();
                VisibleObjectsBottomSheetKt.e(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached for 18 and for every value outside 0 to 17, so a mistyped variant silently
            // lands here instead of failing.
            default:
                ((Integer) obj2).getClass();
                WidgetSettingsScreenKt.f(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays one of fourteen composable calls from stored arguments. Each instance captures two
 * object arguments, a boolean, two ints and a variant. invoke casts the stored values to the types
 * the chosen composable expects and calls it with the given Composer. The two int fields play
 * different roles per variant: some calls receive number and flags raw, while others first set the
 * lowest bit of one of them and pass it through updateChangedFlags. Three constructors accept the
 * same values in different parameter orders, and two more fix the variant.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialogKt;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.sollazo.designsystem.component.ArtificialSatellitePropertiesCardKt;
import com.sollazo.designsystem.component.HorizonComputeProgressBarKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.OpticalSetupCalculation;
import com.sollazo.feature.events.presentation.CalculationProgress;
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.EventCalculationTopProgressKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.StartupLocationViewModel;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;
import com.sollazo.feature.telescope.presentation.connection.ProtocolSelectionBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimeChartData;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeCardKt;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentRenderer implements Function2 {
    /**
     * Selects the case in invoke. Any value outside 0 to 12, including the 13 set by the last
     * constructor, reaches the TimePickerKt.c call.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Depending on the variant, number is a plain composable argument, a mask passed raw, or a
     * mask ORed with 1 and then passed through updateChangedFlags.
     */
    public final int number;
    public final boolean toggle;
    public final int flags;

    /**
     * Fixes variant 0, the SyncMenuItem call, so firstArg must be a String and secondArg a
     * Function0 or invoke throws ClassCastException.
     */
    public ComposableContentRenderer(int number, int flags, String firstArg, Function0 secondArg, boolean toggle) {
        this.variant = 0;
        this.number = number;
        this.toggle = toggle;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    // Re-invokes the captured composable with its stored arguments.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        int number = this.number;
        Unit unit = Unit.INSTANCE;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (variant) {
            case 0:
                ((Integer) changed).intValue();
                // Here number is an ordinary SyncMenuItem argument. flags, with bit 0 set, goes
                // through updateChangedFlags and is the only mask passed.
                AlignmentScreenKt.SyncMenuItem(number, this.toggle, (String) first, (Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
                ((Integer) changed).intValue();
                // number and flags are passed as stored, with no updateChangedFlags step; cases 2,
                // 6, 9 and 11 do the same.
                ArtificialSatellitePropertiesCardKt.ArtificialSatellitePropertyRow((String) first, (String) second, this.toggle, (Composer) composer, number, this.flags);
                return unit;
            case 2:
                ((Integer) changed).intValue();
                AstroCalculatorsScreenKt.SeeingBasedSamplingIndicator((OpticalSetupCalculation.SeeingBasedSamplingQuality) first, this.toggle, (Modifier) second, (Composer) composer, number, this.flags);
                return unit;
            case 3: {
                ((Integer) changed).intValue();
                // Example: a number of 6 becomes 6 | 1 = 7 before updateChangedFlags, while an odd
                // number such as 7 is unchanged by the OR. flags follows raw.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                BasicEdgeToEdgeDialogKt.PredictiveBackStateHandler((PredictiveBackState) first, this.toggle, (Function0) second, (Composer) composer, changedFlags, this.flags);
                return unit;
            }
            case 4: {
                ((Integer) changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                EquationOfTimeCardKt.EquationOfTimeCard((EquationOfTimeChartData) first, this.toggle, (Modifier) second, (Composer) composer, changedFlags, this.flags);
                return unit;
            }
            case 5: {
                ((Integer) changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                EventCalculationTopProgressKt.EventCalculationTopProgress((CalculationProgress) first, (Modifier) second, this.toggle, (Composer) composer, changedFlags, this.flags);
                return unit;
            }
            case 6:
                ((Integer) changed).intValue();
                EventDetailScreenKt.showZoomableSolarEclipsePathMap((SolarEclipsePathMapData) first, (Modifier) second, this.toggle, (Composer) composer, number, this.flags);
                return unit;
            case 7: {
                ((Integer) changed).intValue();
                ExposedDropdownMenuDefaults exposedDropdownMenuDefaults = ExposedDropdownMenuDefaults.INSTANCE;
                // TrailingIcon is called on firstArg itself, so that field must hold an
                // ExposedDropdownMenuDefaults object.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                ((ExposedDropdownMenuDefaults) first).TrailingIcon(this.toggle, (Modifier) second, (Composer) composer, changedFlags, this.flags);
                return unit;
            }
            case 8: {
                ((Integer) changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                // firstArg is cast to the boxed Float, so a null firstArg reaches
                // HorizonComputeProgressBar as null instead of failing the cast.
                HorizonComputeProgressBarKt.HorizonComputeProgressBar(this.toggle, (Float) first, (Modifier) second, (Composer) composer, changedFlags, this.flags);
                return unit;
            }
            case 9:
                ((Integer) changed).intValue();
                // toggle leads the argument list here, the two objects are a NavHostController and
                // a StartupLocationViewModel, and number and flags are passed raw.
                MobileObservatoryAppKt.MobileObservatoryRoute(this.toggle, (NavHostController) first, (StartupLocationViewModel) second, (Composer) composer, number, this.flags);
                return unit;
            case 10: {
                ((Integer) changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                ProtocolSelectionBottomSheetKt.ProtocolBadge((String) first, this.toggle, (Modifier) second, (Composer) composer, changedFlags, this.flags);
                return unit;
            }
            case 11:
                ((Integer) changed).intValue();
                SolarSystem3DScreenKt.SatelliteLegendOverlay((Function2) first, this.toggle, (Modifier) second, (Composer) composer, number, this.flags);
                return unit;
            case 12: {
                ((Integer) changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                // secondArg must be a boxed Integer in this case, not a Modifier as in the
                // neighbouring cases.
                SolarSystemSettingsDialogKt.SolarSystemSettingsContent((SolarSystemSettingsViewModel) first, this.toggle, (Integer) second, (Composer) composer, changedFlags, this.flags);
                return unit;
            }
            default:
                ((Integer) changed).intValue();
                // Reached by variant 13 and by any unmatched variant. number is an ordinary
                // argument and flags, with bit 0 set, is the mask.
                TimePickerKt.c((Modifier) first, (AnalogTimePickerState) second, number, this.toggle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }

    /**
     * Stores the same six fields as the other two six-argument constructors; only the parameter
     * position of toggle differs between them.
     */
    public ComposableContentRenderer(Object firstArg, Object secondArg, boolean toggle, int number, int flags, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.toggle = toggle;
        this.number = number;
        this.flags = flags;
    }

    public ComposableContentRenderer(Object firstArg, boolean toggle, Object secondArg, int number, int flags, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.toggle = toggle;
        this.secondArg = secondArg;
        this.number = number;
        this.flags = flags;
    }

    public ComposableContentRenderer(boolean toggle, Object firstArg, Object secondArg, int number, int flags, int variant) {
        this.variant = variant;
        this.toggle = toggle;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Fixes variant 13 so that invoke takes the default branch and calls TimePickerKt.c with these
     * values.
     */
    public ComposableContentRenderer(Modifier modifier, AnalogTimePickerState analogTimePickerState, int number, boolean toggle, int flags) {
        this.variant = 13;
        this.firstArg = modifier;
        this.secondArg = analogTimePickerState;
        this.number = number;
        this.toggle = toggle;
        this.flags = flags;
    }
}

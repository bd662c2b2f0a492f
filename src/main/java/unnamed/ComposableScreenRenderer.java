/*
 * Adapts four different composable content functions to one three-argument function, and the mode
 * set by the chosen constructor picks the target. Each constructor stores its seven arguments in
 * the shared fields, often out of order. invoke reads them back so each target receives them in
 * the constructor's parameter order, followed by the three runtime arguments. A change to where a
 * constructor stores a value must be matched by the cast and position in the same mode's invoke
 * branch.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;

import com.sollazo.core.telescope.model.SlewRate;
import com.sollazo.core.telescope.model.TelescopePosition;
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScreenKt;
import com.sollazo.feature.apparentdiameters.presentation.model.ApparentDiametersUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlMiniSheetKt;
import com.sollazo.mobileobservatorypro.draw.DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsUiState;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenRenderer implements Function3 {
    /**
     * 0 is apparent diameters, 1 is downloads, 2 is solar system settings, and 3, or any other
     * value, is telescope control.
     */
    public final int mode;
    public final Object argumentOne;
    public final Object argumentTwo;
    public final Object argumentThree;
    /**
     * Every constructor stores a Function1 here, so this is the only field that invoke forwards
     * without a cast.
     */
    public final Function1 argumentFour;
    public final Object argumentFive;
    public final Object argumentSix;
    public final Object argumentSeven;

    /**
     * Sets mode 3 and stores the arguments in field order one to seven. The default branch reads
     * them back in that same order.
     */
    public ComposableScreenRenderer(TelescopePosition telescopePosition, SlewRate slewRate, Function2 moveToPosition, Function1 setTrackingMode, Function0 stopSlew, Function1 onShowFullChartClick, Function0 onStartCalibrationClick) {
        this.mode = 3;
        this.argumentOne = telescopePosition;
        this.argumentTwo = slewRate;
        this.argumentThree = moveToPosition;
        this.argumentFour = setTrackingMode;
        this.argumentFive = stopSlew;
        this.argumentSix = onShowFullChartClick;
        this.argumentSeven = onStartCalibrationClick;
    }

    /**
     * function02 goes to argumentSeven and function03 to argumentSix. invoke passes Seven before
     * Six, which restores the parameter order.
     */
    public ComposableScreenRenderer(DownloadsUiState downloadsUiState, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function0 function03) {
        this.mode = 1;
        this.argumentOne = downloadsUiState;
        this.argumentFour = function1;
        this.argumentTwo = function12;
        this.argumentThree = function13;
        this.argumentFive = function0;
        this.argumentSeven = function02;
        this.argumentSix = function03;
    }

    /**
     * The stored order is One, Five, Two, Three, Seven, Six, Four. invoke's case 0 reads the
     * fields in exactly that sequence.
     */
    public ComposableScreenRenderer(ApparentDiametersUiState apparentDiametersUiState, Function0 function0, Map map, Function2 function2, Function0 function02, LazyGridState lazyGridState, Function1 function1) {
        this.mode = 0;
        this.argumentOne = apparentDiametersUiState;
        this.argumentFive = function0;
        this.argumentTwo = map;
        this.argumentThree = function2;
        this.argumentSeven = function02;
        this.argumentSix = lazyGridState;
        this.argumentFour = function1;
    }

    /**
     * The four strings are scattered over Five, Seven, Two, Three and Six. invoke's case 2 reads
     * them back in parameter order around argumentFour.
     */
    public ComposableScreenRenderer(SolarSystem3DUiState solarSystem3DUiState, String str, String str2, String str3, Function1 function1, String str4, String str5) {
        this.mode = 2;
        this.argumentOne = solarSystem3DUiState;
        this.argumentFive = str;
        this.argumentSeven = str2;
        this.argumentTwo = str3;
        this.argumentFour = function1;
        this.argumentThree = str4;
        this.argumentSix = str5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first runtime argument is a PaddingValues in mode 0, a ColumnScope in modes 1 and 3,
        // and an AnimatedVisibilityScope in mode 2. The third argument is unboxed, so a null there
        // throws NullPointerException.
        switch (this.mode) {
            case 0:
                return ApparentDiametersScreenKt.apparentDiametersScaffoldContent((ApparentDiametersUiState) this.argumentOne, (Function0) this.argumentFive, (Map) this.argumentTwo, (Function2) this.argumentThree, (Function0) this.argumentSeven, (LazyGridState) this.argumentSix, this.argumentFour, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return DownloadsDialogKt.bottomSheetContentSlot((DownloadsUiState) this.argumentOne, this.argumentFour, (Function1) this.argumentTwo, (Function1) this.argumentThree, (Function0) this.argumentFive, (Function0) this.argumentSeven, (Function0) this.argumentSix, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return SolarSystem3DSettingsBottomSheetKt.settingsSheetAnimatedContent((SolarSystem3DUiState) this.argumentOne, (String) this.argumentFive, (String) this.argumentSeven, (String) this.argumentTwo, this.argumentFour, (String) this.argumentThree, (String) this.argumentSix, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Also catches any mode outside 0 to 2, not only 3.
            default:
                return TelescopeControlMiniSheetKt.telescopeControlMiniSheetContent((TelescopePosition) this.argumentOne, (SlewRate) this.argumentTwo, (Function2) this.argumentThree, this.argumentFour, (Function0) this.argumentFive, (Function1) this.argumentSix, (Function0) this.argumentSeven, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

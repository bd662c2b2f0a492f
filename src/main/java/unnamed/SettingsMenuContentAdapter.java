/*
 * Holds a boolean, two object arguments and three long values. When invoked with a Composer and an
 * Integer, it forwards them to one of three composable helpers chosen by mode and returns that
 * helper's result. Modes 0 and 1 pass a Function1 and a Function0 followed by the three longs.
 * Mode 2 passes colorA and colorB first, then two strings, then colorC.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenuKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsMenuContentAdapter implements Function2 {
    public final int mode;
    public final boolean flag;
    public final long colorA;
    public final long colorB;
    public final Object firstArg;
    public final Object secondArg;
    public final long colorC;

    /**
     * Fixes mode 2, the only mode whose branch casts the two object fields to String.
     */
    public SettingsMenuContentAdapter(boolean flag, long colorA, long colorB, String first, String second, long colorC) {
        this.mode = 2;
        this.flag = flag;
        this.colorA = colorA;
        this.colorB = colorB;
        this.firstArg = first;
        this.secondArg = second;
        this.colorC = colorC;
    }

    /**
     * The mode is taken as given, and only 0 and 1 fit these argument types. Any other value
     * reaches the default branch, which casts the Function1 to String and throws
     * ClassCastException.
     */
    public SettingsMenuContentAdapter(boolean flag, Function1 onChange, Function0 onClick, long colorA, long colorB, long colorC, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.firstArg = onChange;
        this.secondArg = onClick;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
    }

    @Override
    public final Object invoke(Object argA, Object argB) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) argA;
                // Unboxing throws NullPointerException if the second argument is null, and
                // ClassCastException if it is not an Integer.
                int n = ((Integer) argB).intValue();
                return SkyViewSettingsMenuKt.lightSwitchItem(
                        this.flag, (Function1) this.firstArg,
                        (Function0) this.secondArg,
                        this.colorA,
                        this.colorB,
                        this.colorC,
                        composer, n);
            case 1:
                Composer composer2 = (Composer) argA;
                int n2 = ((Integer) argB).intValue();
                return SolarSystem3DSettingsMenuKt.switchControl(
                        this.flag,
                        (Function1) this.firstArg,
                        (Function0) this.secondArg,
                        this.colorA,
                        this.colorB,
                        this.colorC,
                        composer2,
                        n2);
            default:
                Composer composer3 = (Composer) argA;
                int n3 = ((Integer) argB).intValue();
                return NotificationsBottomSheetKt.flareClassOptionButton(
                        this.flag, this.colorA, this.colorB,
                        (String) this.firstArg,
                        (String) this.secondArg,
                        this.colorC,
                        composer3, n3);
        }
    }
}

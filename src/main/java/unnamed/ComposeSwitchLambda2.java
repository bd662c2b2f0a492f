/*
 * Holds thirteen untyped captured values and forwards them all to one of two composable body
 * functions when invoked with a receiver, a Composer and a changed-flags Integer, returning that
 * function's result unchanged. variant decides both the target and how the thirteen values are
 * cast. For variant 0 every value must be a String, and for any other variant they must be a
 * WidgetSettingsUiState followed by callbacks. A mismatch shows up only at invoke time, as a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.SolarSystemEphemerisCardKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchLambda2 implements Function3 {
    public final int variant;
    /**
     * The fields are typed Object so that one class can serve both targets, and their meaning
     * depends entirely on variant.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;
    public final Object eighthArg;
    public final Object ninthArg;
    public final Object tenthArg;
    public final Object eleventhArg;
    public final Object twelfthArg;
    public final Object thirteenthArg;

    public ComposeSwitchLambda2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, Object twelfth, Object thirteenth, int i) {
        this.variant = i;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
        this.sixthArg = sixth;
        this.seventhArg = seventh;
        this.eighthArg = eighth;
        this.ninthArg = ninth;
        this.tenthArg = tenth;
        this.eleventhArg = eleventh;
        this.twelfthArg = twelfth;
        this.thirteenthArg = thirteenth;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // For variant 0 every captured value must be a String or null, and the first
                // invoke argument is used as the ColumnScope receiver. The Integer is unboxed and
                // passed through unmodified, so a null there throws NullPointerException.
                return SolarSystemEphemerisCardKt.ephemerisCardBody((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (String) this.fourthArg, (String) this.fifthArg, (String) this.sixthArg, (String) this.seventhArg, (String) this.eighthArg, (String) this.ninthArg, (String) this.tenthArg, (String) this.eleventhArg, (String) this.twelfthArg, (String) this.thirteenthArg, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Any variant other than 0 lands here, and the first invoke argument becomes
                // PaddingValues. The captured values are cast in a fixed sequence of Function1 and
                // Function0, with a single Function2 in eighth place, and that sequence must match
                // how they were captured.
                return WidgetSettingsScreenKt.widgetSettingsBody((WidgetSettingsUiState) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, (Function0) this.fourthArg, (Function1) this.fifthArg, (Function0) this.sixthArg, (Function1) this.seventhArg, (Function2) this.eighthArg, (Function1) this.ninthArg, (Function1) this.tenthArg, (Function0) this.eleventhArg, (Function1) this.twelfthArg, (Function0) this.thirteenthArg, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

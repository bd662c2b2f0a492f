/*
 * Holds the captured arguments for one of two Compose content lambdas and replays them when
 * invoked. The constructor chosen fixes variant: 0 for the settings slider, 1 for the solar-system
 * object popup. invoke switches on variant, casts the generic slots back to the types that
 * constructor stored, and forwards them with the scope, composer and changed flags supplied at
 * call time.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.CompactSettingsSliderKt;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class LambdaDispatcher3 implements Function3 {
    /**
     * Only 0 and 1 are ever set, and any value other than 0 takes the popup branch in invoke.
     */
    public final int variant;
    /**
     * The slots hold different types per variant and are cast back only in the branch matching the
     * constructor that filled them.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Holds the slider width for variant 0 and the alpha for variant 1.
     */
    public final float floatArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    /**
     * Fills every slot in parameter order, so thirdArg and fourthArg hold the unit and value text.
     */
    public LambdaDispatcher3(
            ClosedFloatingPointRange firstRange,
            ClosedFloatingPointRange secondRange,
            float sliderWidth,
            String unit,
            String valueText,
            List tickValues,
            Function1 onValueChange
    ) {
        this.variant = 0;
        this.firstArg = firstRange;
        this.secondArg = secondRange;
        this.floatArg = sliderWidth;
        this.thirdArg = unit;
        this.fourthArg = valueText;
        this.fifthArg = tickValues;
        this.sixthArg = onValueChange;
    }

    /**
     * The float goes to floatArg while scaleAnimation takes thirdArg, so this slot order differs
     * from the slider constructor even though the argument counts match.
     */
    public LambdaDispatcher3(
            SelectedSolarSystemObject selectedBody,
            androidx.compose.ui.Modifier modifier,
            State scaleAnimation,
            float alpha,
            Function0 onDismiss,
            MutableFloatState offset,
            Locale locale
    ) {
        this.variant = 1;
        this.firstArg = selectedBody;
        this.secondArg = modifier;
        this.thirdArg = scaleAnimation;
        this.floatArg = alpha;
        this.fourthArg = onDismiss;
        this.fifthArg = offset;
        this.sixthArg = locale;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The scope argument's type depends on the branch: BoxWithConstraintsScope for the slider
        // and AnimatedVisibilityScope for the popup.
        switch(this.variant) {
            case 0: {
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // changedArg must be an Integer; null would throw NullPointerException on
                // unboxing.
                int changed = ((Integer) changedArg).intValue();
                // Passes the captured values in constructor order, followed by the call-time
                // scope, composer and changed value, and returns whatever the slider function
                // returns.
                return CompactSettingsSliderKt.a(
                        (ClosedFloatingPointRange) firstArg,
                        (ClosedFloatingPointRange) secondArg,
                        this.floatArg,
                        (String) thirdArg,
                        (String) fourthArg,
                        (List) fifthArg,
                        (Function1) sixthArg,
                        boxWithConstraintsScope,
                        composer,
                        changed
                );
            }
            default: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Returns the popup function's result directly, so invoke yields the same value
                // the composable returns.
                return SolarSystem3DObjectPopupKt.b(
                        (SelectedSolarSystemObject) this.firstArg,
                        (androidx.compose.ui.Modifier) this.secondArg,
                        (State) this.thirdArg,
                        this.floatArg,
                        (Function0) this.fourthArg,
                        (MutableFloatState) this.fifthArg,
                        (Locale) this.sixthArg,
                        animatedVisibilityScope,
                        composer,
                        changed
                );
            }
        }
    }
}

/*
 * Holds every argument of one CreateObservationLogScreen call so that Compose can run that call
 * again. invoke receives only a Composer and an Integer. It replays the stored texts, Long values,
 * callbacks and view model together with the stored change and default masks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateObservationLogContent implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final Long firstValue;
    public final Long secondValue;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function1 onChange;
    public final String fifthText;
    public final Long thirdValue;
    public final Function0 onThirdAction;
    public final CreateObservationLogViewModel viewModel;
    /**
     * changed and changed1 are the change bit masks of the captured call, and invoke rewrites both
     * before replaying it.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed to the screen exactly as stored, unlike the two change masks.
     */
    public final int defaults;

    public CreateObservationLogContent(String str, String str2, String str3, String str4, Long l, Long l2, Function0 function0, Function0 function02, Function1 function1, String str5, Long l3, Function0 function03, CreateObservationLogViewModel createObservationLogViewModel, int i, int i2, int i3) {
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.fourthText = str4;
        this.firstValue = l;
        this.secondValue = l2;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.onChange = function1;
        this.fifthText = str5;
        this.thirdValue = l3;
        this.onThirdAction = function03;
        this.viewModel = createObservationLogViewModel;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before conversion, so a stored mask of 6 becomes 7. The second
        // mask is converted without that bit.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments go in the order they were stored, with the Composer and the two converted
        // masks placed after the view model and defaults last.
        CreateObservationLogScreenKt.CreateObservationLogScreen(this.firstText, this.secondText, this.thirdText, this.fourthText, this.firstValue, this.secondValue, this.onFirstAction, this.onSecondAction, this.onChange, this.fifthText, this.thirdValue, this.onThirdAction, this.viewModel, composer, a, a2, this.defaults);
        return Unit.INSTANCE;
    }
}

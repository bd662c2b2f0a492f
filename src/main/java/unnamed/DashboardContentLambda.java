/*
 * Binds captured values to one of four screen-content functions and exposes them as a
 * three-argument function of a scope, a composer and a changed-flags int. The mode field is set to
 * a fixed value by whichever constructor ran, and invoke uses it to pick the target. The object
 * fields are shared across modes but hold different types in each, so what a field means depends
 * on mode. Values are fixed at construction and forwarded unchanged on every call.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.components.CurrentLocationCardKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DashboardContentLambda implements Function3 {
    /**
     * 0 is the location card, 1 the dashboard, 2 the plan generator, and any other value the sun
     * screen.
     */
    public final int mode;
    public final boolean compact;
    public final boolean enabled;
    /**
     * Holds a Function1 in modes 0 and 2, an ObservatoryDashboardViewModel in mode 1, and a
     * SunViewModel in mode 3.
     */
    public final Object viewModel;
    /**
     * Holds a Function1 in modes 0 and 2, a Function0 in mode 1, and the String text in mode 3.
     */
    public final Object onBack;
    /**
     * Holds a Function1 in mode 0, the NavController in mode 1, the plan generator UI state in
     * mode 2, and the first State in mode 3.
     */
    public final Object controllerOrState;
    /**
     * Holds the UserLocation in mode 0, the navigator in mode 1, the plan generator mode in mode
     * 2, and the second State in mode 3.
     */
    public final Object navigator;
    /**
     * This is the only object field that has the same type, Function1, in every mode.
     */
    public final Function1 onAction;
    /**
     * Holds a MutableState in mode 0, a State in mode 1, the onDone Function0 in mode 2, and the
     * content Function2 in mode 3.
     */
    public final Object state;

    /**
     * The parameter order does not match the call order. onAction comes first here, and
     * userLocation is stored in navigator, from which invoke passes it as the second argument.
     */
    public DashboardContentLambda(Function1 onAction, UserLocation userLocation, Function1 firstCallback, boolean compact, Function1 secondCallback, Function1 thirdCallback, MutableState mutableState, boolean enabled) {
        this.mode = 0;
        this.compact = compact;
        this.enabled = enabled;
        this.viewModel = firstCallback;
        this.onBack = secondCallback;
        this.controllerOrState = thirdCallback;
        this.navigator = userLocation;
        this.onAction = onAction;
        this.state = mutableState;
    }

    public DashboardContentLambda(State state, NavController navController, ObservatoryDashboardViewModel observatoryDashboardViewModel, MobileObservatoryNavigator mobileObservatoryNavigator, Function0 onBack, Function1 onAction, boolean compact, boolean enabled) {
        this.mode = 1;
        this.compact = compact;
        this.enabled = enabled;
        this.viewModel = observatoryDashboardViewModel;
        this.onBack = onBack;
        this.controllerOrState = navController;
        this.navigator = mobileObservatoryNavigator;
        this.onAction = onAction;
        this.state = state;
    }

    /**
     * onDone is stored in state, and invoke passes it as the last captured argument of the plan
     * generator call.
     */
    public DashboardContentLambda(ObservingPlanGeneratorUiState observingPlanGeneratorUiState, ObservingPlanGeneratorMode observingPlanGeneratorMode, boolean compact, boolean enabled, Function1 onAction, Function1 firstCallback, Function1 secondCallback, Function0 onDone) {
        this.mode = 2;
        this.controllerOrState = observingPlanGeneratorUiState;
        this.navigator = observingPlanGeneratorMode;
        this.compact = compact;
        this.enabled = enabled;
        this.onAction = onAction;
        this.viewModel = firstCallback;
        this.onBack = secondCallback;
        this.state = onDone;
    }

    /**
     * The text is stored in onBack and the content lambda in state; invoke casts both back for the
     * sun-screen call.
     */
    public DashboardContentLambda(SunViewModel sunViewModel, String text, Function1 onAction, boolean compact, boolean enabled, State firstState, State secondState, Function2 content) {
        this.mode = 3;
        this.viewModel = sunViewModel;
        this.onBack = text;
        this.onAction = onAction;
        this.compact = compact;
        this.enabled = enabled;
        this.controllerOrState = firstState;
        this.navigator = secondState;
        this.state = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        // The type of the first argument depends on mode: ColumnScope for 0 and 2,
        // AnimatedVisibilityScope for 1, and PaddingValues otherwise. Any other type causes a
        // ClassCastException.
        switch (mode) {
            case 0:
                return CurrentLocationCardKt.currentLocationCardContent((Function1) this.onAction, (UserLocation) this.navigator, (Function1) this.viewModel, this.compact, (Function1) this.onBack, (Function1) this.controllerOrState, (MutableState) this.state, this.enabled, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ObservatoryDashboardScreenKt.dashboardContent(this.compact, this.enabled, (ObservatoryDashboardViewModel) this.viewModel, (Function0) this.onBack, (NavController) this.controllerOrState, (MobileObservatoryNavigator) this.navigator, this.onAction, (State) this.state, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ObservingPlanGeneratorScreenKt.planGeneratorContent((ObservingPlanGeneratorUiState) this.controllerOrState, (ObservingPlanGeneratorMode) this.navigator, this.compact, this.enabled, this.onAction, (Function1) this.viewModel, (Function1) this.onBack, (Function0) this.state, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SunScreenKt.sunScreenContent((SunViewModel) this.viewModel, (String) this.onBack, this.onAction, this.compact, this.enabled, (State) this.controllerOrState, (State) this.navigator, (Function2) this.state, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

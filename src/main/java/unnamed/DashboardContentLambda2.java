/*
 * Captures either eight dashboard values or eight tonight's-best values and, when invoked with a
 * Composer and a changed-flags Integer, passes them on together with those two arguments. The
 * constructor that was used fixes kind, and the shared Object fields hold different types per
 * kind. invoke casts each field back to the type that constructor stored there. The argument order
 * given to each target differs from the field order, and the mapping is spelled out case by case
 * in invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Two-argument composable lambda: kind 0 renders the observatory dashboard content,
 * kind 1 the tonight's best content.
 */
public final class DashboardContentLambda2 implements Function2 {
    /**
     * Set only by the constructors: 0 for the dashboard constructor and 1 for the other; invoke
     * treats any value but 0 as 1.
     */
    public final int kind;
    /**
     * Holds a State in kind 0 and a TimeStep in kind 1.
     */
    public final Object stateOrStep;
    /**
     * Holds an ObservatoryDashboardViewModel in kind 0 and a String in kind 1.
     */
    public final Object model;
    /**
     * Holds a NavController in kind 0 and a Function2 in kind 1.
     */
    public final Object controllerOrContent;
    /**
     * Holds a MobileObservatoryNavigator in kind 0 and a Function3 in kind 1.
     */
    public final Object navigatorOrContent;
    public final boolean visible;
    public final boolean enabled;
    /**
     * In kind 0 this holds onInteractionEnd and onClick holds onInteractionStart; in kind 1 they
     * hold onPhotoClick and sort.
     */
    public final Function1 onAction;
    public final Function0 onClick;

    public DashboardContentLambda2(
            final State state,
            final NavController controller,
            final ObservatoryDashboardViewModel model,
            final MobileObservatoryNavigator navigator,
            final Function0 onInteractionStart,
            final Function1 onInteractionEnd,
            final boolean visible,
            final boolean enabled
    ) {
        this.kind = 0;
        this.stateOrStep = state;
        this.controllerOrContent = controller;
        this.model = model;
        this.navigatorOrContent = navigator;
        this.onClick = onInteractionStart;
        this.onAction = onInteractionEnd;
        this.visible = visible;
        this.enabled = enabled;
    }

    /**
     * The two booleans go to visible and enabled, and each Object parameter lands in the field
     * whose kind-1 type matches it, so invoke can cast it back.
     */
    public DashboardContentLambda2(
            final boolean hasPhoto,
            final TimeStep onBack,
            final boolean latitude,
            final String onAddPhoto,
            final Function1 onPhotoClick,
            final Function2 onCropRequest,
            final Function0 sort,
            final Function3 filter
    ) {
        this.kind = 1;
        this.visible = hasPhoto;
        this.stateOrStep = onBack;
        this.enabled = latitude;
        this.model = onAddPhoto;
        this.onAction = onPhotoClick;
        this.controllerOrContent = onCropRequest;
        this.onClick = sort;
        this.navigatorOrContent = filter;
    }

    @Override
    public Object invoke(final Object composer, final Object changed) {
        // In both branches the Composer and changed arguments come last, after all captured
        // values.
        switch (this.kind) {
            case 0: {
                // Dashboard order is state, visible, enabled, model, then onClick before the
                // controller and navigator, with onAction last among the captured values.
                return ObservatoryDashboardScreenKt.d(
                        (State) this.stateOrStep,
                        (Boolean) this.visible,
                        (Boolean) this.enabled,
                        (ObservatoryDashboardViewModel) this.model,
                        (Function0) this.onClick,
                        (NavController) this.controllerOrContent,
                        (MobileObservatoryNavigator) this.navigatorOrContent,
                        (Function1) this.onAction,
                        (androidx.compose.runtime.Composer) composer,
                        (java.lang.Integer) changed
                );
            }
            default: {
                // The argument order follows the kind-1 constructor's parameter order exactly, so
                // each field maps back one to one.
                return TonightsBestScreenKt.k(
                        (Boolean) this.visible,
                        (TimeStep) this.stateOrStep,
                        (Boolean) this.enabled,
                        (String) this.model,
                        (Function1) this.onAction,
                        (Function2) this.controllerOrContent,
                        (Function0) this.onClick,
                        (Function3) this.navigatorOrContent,
                        (androidx.compose.runtime.Composer) composer,
                        (java.lang.Integer) changed
                );
            }
        }
    }

}

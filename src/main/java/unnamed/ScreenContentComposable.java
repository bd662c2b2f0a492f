/*
 * Stores the arguments of one of two screen-content composable calls in generic slots and replays
 * that call when invoked with a Composer and an Integer. Each constructor fixes mode: 0 for
 * SkyAreaSearchFormContent and 1 for SolarSystem3DOpenGLContent. invoke casts every slot back to
 * the type that mode put there, so each constructor's slot mapping must match the casts, or
 * recomposition throws ClassCastException. Both calls receive the same pair of changed words and
 * the captured defaults.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DOpenGLContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    /**
     * Holds a SkyAreaSearchPreset in mode 0 and an Activity in mode 1.
     */
    public final Object first;
    /**
     * Holds a List in mode 0 and a SolarSystem3DUiState in mode 1.
     */
    public final Object second;
    /**
     * Holds a boxed Long selection in mode 0 and a SolarSystem3DViewModel in mode 1.
     */
    public final Object third;
    /**
     * Holds the third Function1 in mode 0 and a JDPositionManager in mode 1.
     */
    public final Object fourth;
    public final Modifier modifier;
    /**
     * Holds the fourth Function1 in mode 0 and a SnackbarHostState in mode 1.
     */
    public final Object fifth;
    /**
     * Keeps its Function1 type in both modes, like secondCallback and action. The remaining
     * callbacks travel in the Object slots.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    /**
     * Holds the fifth Function1 in mode 0 and the first String in mode 1.
     */
    public final Object sixth;
    /**
     * Holds the second Function0 in mode 0 and the second String in mode 1.
     */
    public final Object seventh;
    public final Function0 action;
    /**
     * Holds the third Function0 in mode 0 and a SolarSystem3DScenePreset in mode 1.
     */
    public final Object eighth;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    /**
     * A second word of change bits. invoke passes it through RecomposeScopeImplKt.a without
     * setting any bit.
     */
    public final int changed1;
    public final int defaults;
    public final int mode;

    /**
     * Mode 0 constructor: callbacks three to five and the second and third actions go into the
     * Object slots fourth to eighth, in that order.
     */
    public ScreenContentComposable(SkyAreaSearchPreset skyAreaSearchPreset, List list, Long selection, boolean firstFlag, boolean secondFlag, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function0 action, Function0 secondAction, Function0 thirdAction, Modifier modifier, int changed, int changed1, int defaults) {
        this.mode = 0;
        this.first = skyAreaSearchPreset;
        this.second = list;
        this.third = selection;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.fourth = thirdCallback;
        this.fifth = fourthCallback;
        this.sixth = fifthCallback;
        this.action = action;
        this.seventh = secondAction;
        this.eighth = thirdAction;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Mode 1 constructor: the two Strings go to sixth and seventh and the scene preset to eighth.
     * The Modifier uses its own typed field, as in mode 0.
     */
    public ScreenContentComposable(Activity activity, SolarSystem3DUiState solarSystem3DUiState, SolarSystem3DViewModel solarSystem3DViewModel, JDPositionManager jDPositionManager, Modifier modifier, SnackbarHostState snackbarHostState, Function1 firstCallback, Function1 secondCallback, String firstText, String secondText, Function0 action, SolarSystem3DScenePreset solarSystem3DScenePreset, boolean firstFlag, boolean secondFlag, int changed, int changed1, int defaults) {
        this.mode = 1;
        this.first = activity;
        this.second = solarSystem3DUiState;
        this.third = solarSystem3DViewModel;
        this.fourth = jDPositionManager;
        this.modifier = modifier;
        this.fifth = snackbarHostState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.sixth = firstText;
        this.seventh = secondText;
        this.action = action;
        this.eighth = solarSystem3DScenePreset;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        int changed = this.changed;
        boolean secondFlag = this.secondFlag;
        boolean firstFlag = this.firstFlag;
        Object eighthValue = this.eighth;
        Object seventhValue = this.seventh;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Unit unit = Unit.INSTANCE;
        // mode is final and only the two constructors set it, to 0 or 1, so the default branch is
        // the mode 1 path.
        switch (mode) {
            case 0:
                SkyAreaSearchPreset skyAreaSearchPreset = (SkyAreaSearchPreset) firstValue;
                List list = (List) secondValue;
                Long selection = (Long) thirdValue;
                // These two handlers come from typed fields, so only the Object slots need casts.
                Function1 firstHandler = this.firstCallback;
                Function1 secondHandler = this.secondCallback;
                Function1 thirdHandler = (Function1) fourthValue;
                Function1 fourthHandler = (Function1) fifthValue;
                Function1 fifthHandler = (Function1) sixthValue;
                Function0 secondAction = (Function0) seventhValue;
                Function0 thirdAction = (Function0) eighthValue;
                ((Integer) p2).getClass();
                // Mode 0 forces the low bit of changed, updates changed1, and forwards defaults as
                // captured. The null selection is passed on as is.
                SkyAreaSearchFormKt.SkyAreaSearchFormContent(skyAreaSearchPreset, list, selection, firstFlag, secondFlag, firstHandler, secondHandler, thirdHandler, fourthHandler, fifthHandler, this.action, secondAction, thirdAction, this.modifier, (Composer) p1, RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(this.changed1), this.defaults);
                return unit;
            default:
                Activity activity = (Activity) firstValue;
                SolarSystem3DUiState solarSystem3DUiState = (SolarSystem3DUiState) secondValue;
                SolarSystem3DViewModel solarSystem3DViewModel = (SolarSystem3DViewModel) thirdValue;
                JDPositionManager jDPositionManager = (JDPositionManager) fourthValue;
                // In mode 1 the Modifier sits fifth in the call, after the position manager,
                // instead of last.
                Modifier modifier = this.modifier;
                SnackbarHostState snackbarHostState = (SnackbarHostState) fifthValue;
                Function1 onFirstChange = this.firstCallback;
                Function1 onSecondChange = this.secondCallback;
                String firstText = (String) sixthValue;
                String secondText = (String) seventhValue;
                Function0 onAction = this.action;
                Composer composer = (Composer) p1;
                SolarSystem3DScenePreset solarSystem3DScenePreset = (SolarSystem3DScenePreset) eighthValue;
                ((Integer) p2).getClass();
                // The flag handling is the same as in mode 0. changed gets bit 0, so 8 becomes 9,
                // before RecomposeScopeImplKt.a, and changed1 goes through it unchanged.
                SolarSystem3DOpenGLContentKt.SolarSystem3DOpenGLContent(activity, solarSystem3DUiState, solarSystem3DViewModel, jDPositionManager, modifier, snackbarHostState, onFirstChange, onSecondChange, firstText, secondText, onAction, solarSystem3DScenePreset, firstFlag, secondFlag, composer, RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(this.changed1), this.defaults);
                return unit;
        }
    }
}

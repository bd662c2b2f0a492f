/*
 * Packs the arguments of one of eleven screen-level composable calls into six untyped slots, and
 * replays that call when invoked with a Composer and a flags integer. Each typed constructor fixes
 * its own case index and decides which slot receives which argument, while the general constructor
 * takes the index from the caller. Every constructor lists its parameters in its target's
 * parameter order, and its case reads the slots back in exactly the order it filled them, so the
 * shuffle cancels out. Changing a constructor's slot layout without changing its case, or the
 * reverse, leads to ClassCastException or to arguments arriving in the wrong positions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavHostController;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewScreenKt;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ZoomablePhotoDialogKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel;
import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ScreenComposableLambda7 implements Function2 {
    /**
     * Values 0 through 9 select a named case; every other value, including the 10 fixed by the
     * photo-dialog constructor, reaches the default branch.
     */
    public final int caseIndex;
    /**
     * Slot names do not follow the targets' parameter order. For example, the State passed to the
     * general constructor is kept in fifthArg, yet it is the third argument of cases 0 and 1.
     */
    public final Object fifthArg;
    public final Object firstArg;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object sixthArg;
    public final Object thirdArg;

    /**
     * Meant only for cases 0 and 1, whose casts read a String, a view model, a State, a Function1,
     * a Function2 and a Function0 from exactly these slots. Any other index would make invoke cast
     * these values to types they were not built for.
     */
    public ScreenComposableLambda7(String str, ViewModel viewModel, State state, Function1 function1, Function2 function2, Function0 function0, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = str;
        this.secondArg = viewModel;
        this.fifthArg = state;
        this.thirdArg = function1;
        this.fourthArg = function2;
        this.sixthArg = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int caseIndex = this.caseIndex;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        Object fifthArg = this.fifthArg;
        Object secondArg = this.secondArg;
        Object sixthArg = this.sixthArg;
        // The composer and the flags are passed on as cast objects rather than unboxed, and the
        // target's return value is handed back as the lambda's result.
        switch (caseIndex) {
            case 0:
                return AddToFavoriteListBottomSheetKt.AddToFavoriteListBody((String) firstArg, (AddToFavoriteListViewModel) secondArg, (State) fifthArg, (Function1) thirdArg, (Function2) fourthArg, (Function0) sixthArg, (Composer) composer, (Integer) changed);
            case 1:
                return AddToListBottomSheetKt.addToListSheetBody((String) firstArg, (AddToListViewModel) secondArg, (State) fifthArg, (Function1) thirdArg, (Function2) fourthArg, (Function0) sixthArg, (Composer) composer, (Integer) changed);
            case 2:
                return AugmentedSkyViewScreenKt.showTopBarActions((Function5) firstArg, (AugmentedSkyViewViewModel) secondArg, (MutableState) thirdArg, (State) fifthArg, (MutableState) fourthArg, (MutableState) sixthArg, (Composer) composer, (Integer) changed);
            case 3:
                // Reads the three Function0 slots as sixth, fifth, then third, matching the
                // constructor that stores its first, second and third callbacks there, so they
                // reach EarthMapTopBar in the order the constructor received them.
                return EarthMapScreenKt.EarthMapTopBar((String) firstArg, (String) secondArg, (Function0) sixthArg, (Function0) fifthArg, (Function0) thirdArg, (MutableState) fourthArg, (Composer) composer, (Integer) changed);
            case 4:
                return MobileObservatoryAppKt.showHelpCenter((HelpCenterViewModel) firstArg, (Function1) thirdArg, (Function1) secondArg, (Function2) fourthArg, (Function3) sixthArg, (State) fifthArg, (Composer) composer, (Integer) changed);
            case 5:
                return MobileObservatoryAppKt.mainAppContent((NavHostController) firstArg, (Context) secondArg, (AnalyticsManager) thirdArg, (JDPositionManager) fourthArg, (State) fifthArg, (SnackbarHostState) sixthArg, (Composer) composer, (Integer) changed);
            case 6:
                return ObjectDetailScreenKt.renderActionPanel((Function0) sixthArg, (Function4) secondArg, (String) firstArg, (State) fifthArg, (String) thirdArg, (MutableState) fourthArg, (Composer) composer, (Integer) changed);
            case 7:
                return ObjectDetailScreenKt.renderDualPanel((Function2) fourthArg, (Function2) firstArg, (ObjectDetailViewModel) secondArg, (State) fifthArg, (MutableState) thirdArg, (MutableState) sixthArg, (Composer) composer, (Integer) changed);
            case 8:
                return SearchScreenKt.timeControlContent((TimeControlViewModel) firstArg, (State) fifthArg, (State) secondArg, (State) thirdArg, (State) fourthArg, (State) sixthArg, (Composer) composer, (Integer) changed);
            case 9:
                // The round trip: the constructor stores its Function0 in sixthArg and the
                // TwilightUiState in firstArg, and this call reads sixthArg first and firstArg
                // second, which restores the constructor's order.
                return TwilightScreenKt.diagramCardContent((Function0) sixthArg, (TwilightUiState) firstArg, (Function0) secondArg, (Function0) fifthArg, (MutableState) fourthArg, (Function1) thirdArg, (Composer) composer, (Integer) changed);
            default:
                // Besides index 10, any index outside 0 to 9 lands here and expects the
                // photo-dialog layout; the Comparable slot is passed on without a narrower cast.
                return ZoomablePhotoDialogKt.composeDialogContent((Function0) sixthArg, (MutableFloatState) secondArg, (Comparable) fifthArg, (String) firstArg, (MutableState) thirdArg, (MutableState) fourthArg, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * Fixes index 3; its parameters follow EarthMapTopBar's order, with the three callbacks spread
     * over sixthArg, fifthArg and thirdArg.
     */
    public ScreenComposableLambda7(String str, String str2, Function0 function0, Function0 function02, Function0 function03, MutableState mutableState) {
        this.caseIndex = 3;
        this.firstArg = str;
        this.secondArg = str2;
        this.sixthArg = function0;
        this.fifthArg = function02;
        this.thirdArg = function03;
        this.fourthArg = mutableState;
    }

    /**
     * Fixes index 10, which invoke serves only through the default branch.
     */
    public ScreenComposableLambda7(Function0 function0, MutableFloatState mutableFloatState, Comparable comparable, String str, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = 10;
        this.sixthArg = function0;
        this.secondArg = mutableFloatState;
        this.fifthArg = comparable;
        this.firstArg = str;
        this.thirdArg = mutableState;
        this.fourthArg = mutableState2;
    }

    public ScreenComposableLambda7(Function0 function0, TwilightUiState twilightUiState, Function0 function02, Function0 function03, MutableState mutableState, Function1 function1) {
        this.caseIndex = 9;
        this.sixthArg = function0;
        this.firstArg = twilightUiState;
        this.secondArg = function02;
        this.fifthArg = function03;
        this.fourthArg = mutableState;
        this.thirdArg = function1;
    }

    public ScreenComposableLambda7(Function5 function5, AugmentedSkyViewViewModel augmentedSkyViewViewModel, MutableState mutableState, State state, MutableState mutableState2, MutableState mutableState3) {
        this.caseIndex = 2;
        this.firstArg = function5;
        this.secondArg = augmentedSkyViewViewModel;
        this.thirdArg = mutableState;
        this.fifthArg = state;
        this.fourthArg = mutableState2;
        this.sixthArg = mutableState3;
    }

    /**
     * Fixes index 6; the two String parameters go to firstArg and thirdArg, and case 6 reads them
     * back as the third and fifth target arguments.
     */
    public ScreenComposableLambda7(Function0 function0, Function4 function4, String str, State state, String str2, MutableState mutableState) {
        this.caseIndex = 6;
        this.sixthArg = function0;
        this.secondArg = function4;
        this.firstArg = str;
        this.fifthArg = state;
        this.thirdArg = str2;
        this.fourthArg = mutableState;
    }

    /**
     * Fixes index 4. The two Function1 parameters are easy to swap: the first goes to thirdArg and
     * the second to secondArg, and case 4 reads them back in that order.
     */
    public ScreenComposableLambda7(HelpCenterViewModel helpCenterViewModel, Function1 function1, Function1 function12, Function2 function2, Function3 function3, State state) {
        this.caseIndex = 4;
        this.firstArg = helpCenterViewModel;
        this.thirdArg = function1;
        this.secondArg = function12;
        this.fourthArg = function2;
        this.sixthArg = function3;
        this.fifthArg = state;
    }

    /**
     * Fixes index 7; the first Function2 is kept in fourthArg and the second in firstArg, so both
     * reach renderDualPanel in the order given here.
     */
    public ScreenComposableLambda7(Function2 function2, Function2 function22, ObjectDetailViewModel objectDetailViewModel, State state, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = 7;
        this.fourthArg = function2;
        this.firstArg = function22;
        this.secondArg = objectDetailViewModel;
        this.fifthArg = state;
        this.thirdArg = mutableState;
        this.sixthArg = mutableState2;
    }

    /**
     * Fixes index 5, and it is the one constructor whose parameters map straight onto the first
     * through sixth slots.
     */
    public ScreenComposableLambda7(NavHostController navHostController, Context context, AnalyticsManager analyticsManager, JDPositionManager jDPositionManager, State state, SnackbarHostState snackbarHostState) {
        this.caseIndex = 5;
        this.firstArg = navHostController;
        this.secondArg = context;
        this.thirdArg = analyticsManager;
        this.fourthArg = jDPositionManager;
        this.fifthArg = state;
        this.sixthArg = snackbarHostState;
    }

    /**
     * Fixes index 8; the five State parameters go to the fifth, second, third, fourth and sixth
     * slots, and case 8 passes them on in that same sequence.
     */
    public ScreenComposableLambda7(TimeControlViewModel timeControlViewModel, State state, State state2, State state3, State state4, State state5) {
        this.caseIndex = 8;
        this.firstArg = timeControlViewModel;
        this.fifthArg = state;
        this.secondArg = state2;
        this.thirdArg = state3;
        this.fourthArg = state4;
        this.sixthArg = state5;
    }
}

/*
 * Wraps one of two composable calls in a function that takes a Composer and an int, so the call
 * can run again later with the arguments captured now. Variants 0, 1 and 2 call
 * AugmentedSkyViewOpenGLContent, and any other variant calls AboutScreen. The two constructors put
 * different types into the same Object slots. invoke casts each slot back to the type its variant
 * expects, so the variant and the constructor that filled the slots must agree. Each invocation
 * returns Unit.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.designsystem.theme.AppFont;
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewUiState;
import com.sollazo.feature.webpages.presentation.AboutScreenKt;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.skyview.AugmentedSkyViewOpenGLContentKt;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Object slots hold sky view arguments for variants 0 to 2 and About screen arguments for the
 * default variant; each field name lists both meanings in that order.
 */
public final class AugmentedSkyViewOrAboutScreen implements Function2 {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 run the same body, and every other value falls to
     * the About screen branch.
     */
    public final int variant;
    /**
     * Holds an Activity for the sky view variants and a PremiumStatusManager for the About screen.
     * The cast in invoke throws ClassCastException if the slot holds the other type.
     */
    public final Object activityOrPremiumStatusManager;
    public final Object uiStateOrText;
    public final Object viewModelOrFirstAction;
    public final Object positionManagerOrSecondAction;
    public final Object snackbarHostStateOrThirdAction;
    public final Object modifierOrFourthAction;
    public final Object horizonCoordinatorOrFifthAction;
    public final Object popupViewModelOrFont;
    /**
     * The two Function1 slots and the action keep their declared types in both variants, so invoke
     * reads them without casts.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 action;
    /**
     * Passed on unchanged, as the twelfth argument of AugmentedSkyViewOpenGLContent and the ninth
     * of AboutScreen.
     */
    public final boolean flag;
    /**
     * First changed mask; invoke sets its lowest bit before passing it through updateChangedFlags.
     */
    public final int changed;
    /**
     * Second changed mask; it goes through updateChangedFlags without that extra bit.
     */
    public final int changed1;
    /**
     * Defaults mask, passed to the callee as stored, with no conversion.
     */
    public final int defaults;

    /**
     * Sky view constructor: the last int becomes the variant and must be 0, 1 or 2. Any other
     * value sends invoke to the About branch, which would cast the Activity to
     * PremiumStatusManager and fail.
     */
    public AugmentedSkyViewOrAboutScreen(Activity activity, AugmentedSkyViewUiState augmentedSkyViewUiState, AugmentedSkyViewViewModel augmentedSkyViewViewModel, JDPositionManager jDPositionManager, SnackbarHostState snackbarHostState, Modifier modifier, HorizonCoordinator horizonCoordinator, CelestialObjectPopupViewModel celestialObjectPopupViewModel, Function1 function1, Function1 function12, Function0 function0, boolean z, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.activityOrPremiumStatusManager = activity;
        this.uiStateOrText = augmentedSkyViewUiState;
        this.viewModelOrFirstAction = augmentedSkyViewViewModel;
        this.positionManagerOrSecondAction = jDPositionManager;
        this.snackbarHostStateOrThirdAction = snackbarHostState;
        this.modifierOrFourthAction = modifier;
        this.horizonCoordinatorOrFifthAction = horizonCoordinator;
        this.popupViewModelOrFont = celestialObjectPopupViewModel;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.action = function0;
        this.flag = z;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * About screen constructor. The String goes into uiStateOrText, and the five further actions
     * fill the slots from viewModelOrFirstAction to horizonCoordinatorOrFifthAction in order. The
     * AppFont goes into popupViewModelOrFont.
     */
    public AugmentedSkyViewOrAboutScreen(Function0 function0, PremiumStatusManager premiumStatusManager, String str, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, boolean z, Function1 function1, AppFont appFont, Function1 function12, int i, int i2, int i3) {
        // A fixed variant outside 0 to 2 makes invoke always take the default branch for this
        // constructor.
        this.variant = 3;
        // The first Function0 is kept in action, and AboutScreen receives it as its first
        // argument.
        this.action = function0;
        this.activityOrPremiumStatusManager = premiumStatusManager;
        this.uiStateOrText = str;
        this.viewModelOrFirstAction = function02;
        this.positionManagerOrSecondAction = function03;
        this.snackbarHostStateOrThirdAction = function04;
        this.modifierOrFourthAction = function05;
        this.horizonCoordinatorOrFifthAction = function06;
        this.flag = z;
        this.firstCallback = function1;
        this.popupViewModelOrFont = appFont;
        this.secondCallback = function12;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied into locals once before the switch, and every branch reads them from
        // here.
        int i = this.defaults;
        int i2 = this.changed1;
        Object obj3 = this.popupViewModelOrFont;
        Object obj4 = this.horizonCoordinatorOrFifthAction;
        Object obj5 = this.modifierOrFourthAction;
        Object obj6 = this.snackbarHostStateOrThirdAction;
        Object obj7 = this.positionManagerOrSecondAction;
        Object obj8 = this.viewModelOrFirstAction;
        Object obj9 = this.uiStateOrText;
        Object obj10 = this.activityOrPremiumStatusManager;
        Unit unit = Unit.INSTANCE;
        Unit unit2 = unit;
        int i3 = this.changed;
        switch (this.variant) {
            case 0:
                Activity activity = (Activity) obj10;
                AugmentedSkyViewUiState augmentedSkyViewUiState = (AugmentedSkyViewUiState) obj9;
                AugmentedSkyViewViewModel augmentedSkyViewViewModel = (AugmentedSkyViewViewModel) obj8;
                JDPositionManager jDPositionManager = (JDPositionManager) obj7;
                SnackbarHostState snackbarHostState = (SnackbarHostState) obj6;
                Modifier modifier = (Modifier) obj5;
                HorizonCoordinator horizonCoordinator = (HorizonCoordinator) obj4;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel = (CelestialObjectPopupViewModel) obj3;
                Function1 function1 = this.firstCallback;
                Function1 function12 = this.secondCallback;
                Function0 function0 = this.action;
                boolean z = this.flag;
                // The Composer drives the call; the int argument is only null-checked by getClass
                // on the next line, which throws NullPointerException on null.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: a stored changed of 0 reaches the callee as updateChangedFlags(1),
                // while a stored changed1 of 0 goes as updateChangedFlags(0); the defaults mask i
                // is passed as it is.
                AugmentedSkyViewOpenGLContentKt.AugmentedSkyViewOpenGLContent(activity, augmentedSkyViewUiState, augmentedSkyViewViewModel, jDPositionManager, snackbarHostState, modifier, horizonCoordinator, celestialObjectPopupViewModel, function1, function12, function0, z, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i);
                return unit2;
            // Same casts and call as case 0, so the values 0, 1 and 2 behave the same when
            // invoked.
            case 1:
                Activity activity2 = (Activity) obj10;
                AugmentedSkyViewUiState augmentedSkyViewUiState2 = (AugmentedSkyViewUiState) obj9;
                AugmentedSkyViewViewModel augmentedSkyViewViewModel2 = (AugmentedSkyViewViewModel) obj8;
                JDPositionManager jDPositionManager2 = (JDPositionManager) obj7;
                SnackbarHostState snackbarHostState2 = (SnackbarHostState) obj6;
                Modifier modifier2 = (Modifier) obj5;
                HorizonCoordinator horizonCoordinator2 = (HorizonCoordinator) obj4;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel2 = (CelestialObjectPopupViewModel) obj3;
                Function1 function13 = this.firstCallback;
                Function1 function14 = this.secondCallback;
                Function0 function02 = this.action;
                boolean z2 = this.flag;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AugmentedSkyViewOpenGLContentKt.AugmentedSkyViewOpenGLContent(activity2, augmentedSkyViewUiState2, augmentedSkyViewViewModel2, jDPositionManager2, snackbarHostState2, modifier2, horizonCoordinator2, celestialObjectPopupViewModel2, function13, function14, function02, z2, composer2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i);
                return unit2;
            case 2:
                Activity activity3 = (Activity) obj10;
                AugmentedSkyViewUiState augmentedSkyViewUiState3 = (AugmentedSkyViewUiState) obj9;
                AugmentedSkyViewViewModel augmentedSkyViewViewModel3 = (AugmentedSkyViewViewModel) obj8;
                JDPositionManager jDPositionManager3 = (JDPositionManager) obj7;
                SnackbarHostState snackbarHostState3 = (SnackbarHostState) obj6;
                Modifier modifier3 = (Modifier) obj5;
                HorizonCoordinator horizonCoordinator3 = (HorizonCoordinator) obj4;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel3 = (CelestialObjectPopupViewModel) obj3;
                Function1 function15 = this.firstCallback;
                Function1 function16 = this.secondCallback;
                Function0 function03 = this.action;
                boolean z3 = this.flag;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AugmentedSkyViewOpenGLContentKt.AugmentedSkyViewOpenGLContent(activity3, augmentedSkyViewUiState3, augmentedSkyViewViewModel3, jDPositionManager3, snackbarHostState3, modifier3, horizonCoordinator3, celestialObjectPopupViewModel3, function15, function16, function03, z3, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i);
                return unit2;
            // Reached by variant 3 from the About constructor, and by any sky view variant outside
            // 0 to 2.
            default:
                // Slots are read in the order the About constructor filled them: manager, text,
                // then five actions, then the font.
                PremiumStatusManager premiumStatusManager = (PremiumStatusManager) obj10;
                String str = (String) obj9;
                Function0 function04 = (Function0) obj8;
                Function0 function05 = (Function0) obj7;
                Function0 function06 = (Function0) obj6;
                Function0 function07 = (Function0) obj5;
                Function0 function08 = (Function0) obj4;
                AppFont appFont = (AppFont) obj3;
                Function1 function17 = this.firstCallback;
                Function1 function18 = this.secondCallback;
                Function0 function09 = this.action;
                boolean z4 = this.flag;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored action goes first and the two Function1 callbacks sit on either side
                // of the AppFont. This matches the About constructor's parameter order, so each
                // value returns to the position it came from.
                AboutScreenKt.AboutScreen(function09, premiumStatusManager, str, function04, function05, function06, function07, function08, z4, function17, appFont, function18, composer4, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i);
                return unit2;
        }
    }
}

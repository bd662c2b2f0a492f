/*
 * Stores the arguments of one of seven screen-level composable calls and replays that call when
 * invoked with a Composer. Each constructor sets variant from 0 to 6 and spreads its arguments
 * over seven Object fields and an int. The slot an argument lands in depends on the constructor,
 * so the same field holds different things in different variants. invoke reads every field once,
 * then switches on variant and casts each slot back using the same mapping its constructor used.
 * The variants differ in how they treat the changed value. Some pass it through, some adjust it,
 * and variant 4 forwards the caller's mask.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.ramcosta.composedestinations.DefaultNavHostEngine;
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle;
import com.ramcosta.composedestinations.spec.Direction;
import com.sollazo.core.telescope.model.SlewRate;
import com.sollazo.feature.events.presentation.ObjectEventsUiState;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.ObjectEventsCardKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.PremiumUiState;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    /**
     * Fixed by the constructor: 0 AlignmentControls, 1 a wrapped ComposableLambdaImpl, 2 NavHost,
     * 3 EventDetailContent, 4 ObjectEventsCardContent, 5 EquipmentSelection, 6
     * PremiumScreenContent.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * In most variants this is a change mask. In variant 4 it is an ordinary int argument from the
     * second constructor parameter, and it is passed to the callee as data.
     */
    public final int changed;

    /**
     * The slots are filled out of parameter order: function2 goes to fifth and function02 to
     * fourth. invoke reads them back from those same slots.
     */
    public ScreenComposableLambda(String str, SlewRate slewRate, Function0 function0, Function2 function2, Function1 function1, Function0 function02, Function1 function12, int i) {
        this.variant = 0;
        this.first = str;
        this.second = slewRate;
        this.third = function0;
        this.fifth = function2;
        this.sixth = function1;
        this.fourth = function02;
        this.seventh = function12;
        this.changed = i;
    }

    /**
     * The six payload objects are stored in order in second through seventh, with no type checks,
     * and are passed on as they are.
     */
    public ScreenComposableLambda(ComposableLambdaImpl composableLambdaImpl, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, int i) {
        this.variant = 1;
        this.first = composableLambdaImpl;
        this.second = p1;
        this.third = p2;
        this.fourth = p3;
        this.fifth = p4;
        this.sixth = p5;
        this.seventh = p6;
        this.changed = i;
    }

    public ScreenComposableLambda(DefaultNavHostEngine defaultNavHostEngine, Modifier modifier, String str, Direction direction, NavHostAnimatedDestinationStyle navHostAnimatedDestinationStyle, NavHostController navHostController, Function1 function1, int i) {
        this.variant = 2;
        this.second = defaultNavHostEngine;
        this.third = modifier;
        this.first = str;
        this.fourth = direction;
        this.fifth = navHostAnimatedDestinationStyle;
        this.seventh = navHostController;
        this.sixth = function1;
        this.changed = i;
    }

    public ScreenComposableLambda(List list, String str, String str2, String str3, String str4, String str5, String str6, int i) {
        this.variant = 3;
        this.second = list;
        this.first = str;
        this.third = str2;
        this.fourth = str3;
        this.fifth = str4;
        this.sixth = str5;
        this.seventh = str6;
        this.changed = i;
    }

    /**
     * This constructor has no mask parameter. Its int goes into changed and is later forwarded as
     * a normal argument.
     */
    public ScreenComposableLambda(ObjectEventsUiState objectEventsUiState, int i, Function1 function1, Function0 function0, Set set, Set set2, Function1 function12, Function1 function13) {
        this.variant = 4;
        this.first = objectEventsUiState;
        this.changed = i;
        this.sixth = function1;
        this.third = function0;
        this.second = set;
        this.fourth = set2;
        this.seventh = function12;
        this.fifth = function13;
    }

    public ScreenComposableLambda(ObservingEquipmentMode observingEquipmentMode, List list, Long l, Function1 function1, List list2, Long l2, Function1 function12, int i) {
        this.variant = 5;
        this.first = observingEquipmentMode;
        this.second = list;
        this.third = l;
        this.sixth = function1;
        this.fourth = list2;
        this.fifth = l2;
        this.seventh = function12;
        this.changed = i;
    }

    public ScreenComposableLambda(PremiumUiState premiumUiState, String str, SnackbarHostState snackbarHostState, Function0 function0, Function1 function1, Function0 function02, Function0 function03, int i) {
        this.variant = 6;
        this.second = premiumUiState;
        this.first = str;
        this.fifth = snackbarHostState;
        this.third = function0;
        this.sixth = function1;
        this.fourth = function02;
        this.seventh = function03;
        this.changed = i;
    }

    /**
     * composerArg is cast to Composer in every branch. changedArg is read only in variant 4.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object seventh = this.seventh;
        Object fourth = this.fourth;
        Object sixth = this.sixth;
        Object third = this.third;
        Object fifth = this.fifth;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                // The stored mask is passed unchanged, with no bit set and no updateChangedFlags
                // conversion.
                AlignmentScreenKt.AlignmentControls(
                    (String) first,
                    (SlewRate) second,
                    (Function0) third,
                    (Function2) fifth,
                    (Function1) sixth,
                    (Function0) fourth,
                    (Function1) seventh,
                    (Composer) composerArg,
                    changed);
                return unit;
            case 1:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) first;
                Composer lambdaComposer = (Composer) composerArg;
                // The order here differs from variants 2 and 6, because the mask is converted
                // first and bit 0 is set afterwards. For a stored 4, updateChangedFlags(4) is
                // computed, then OR 1 is applied to its result.
                int lambdaChanged = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                // The call receives the six stored objects in the order second to seventh,
                // followed by the Composer and the adjusted mask.
                composableLambdaImpl.invoke(second, third, fourth, fifth, sixth, seventh, lambdaComposer, lambdaChanged);
                return unit;
            case 2:
                DefaultNavHostEngine defaultNavHostEngine = (DefaultNavHostEngine) second;
                Modifier modifier = (Modifier) third;
                String str = (String) first;
                Direction direction = (Direction) fourth;
                NavHostAnimatedDestinationStyle navHostAnimatedDestinationStyle = (NavHostAnimatedDestinationStyle) fifth;
                NavHostController navHostController = (NavHostController) seventh;
                Function1 function1 = (Function1) sixth;
                Composer composer = (Composer) composerArg;
                // The engine's NavHost receives a mask built the same way as in variants 0–2 of
                // the app bar lambdas: changed | 1, then updateChangedFlags, so a stored 0 becomes
                // 1 before conversion.
                defaultNavHostEngine.NavHost(modifier, str, direction, navHostAnimatedDestinationStyle, navHostController, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 3:
                List list = (List) second;
                String str2 = (String) first;
                String str3 = (String) third;
                String str4 = (String) fourth;
                String str5 = (String) fifth;
                // As in variant 0, the stored mask goes through untouched.
                EventDetailScreenKt.EventDetailContent(list, str2, str3, str4, str5, (String) sixth, (String) seventh, (Composer) composerArg, changed);
                return unit;
            case 4:
                ObjectEventsUiState objectEventsUiState = (ObjectEventsUiState) first;
                Function1 function12 = (Function1) sixth;
                Function0 function0 = (Function0) third;
                Set set = (Set) second;
                Set set2 = (Set) fourth;
                Function1 function13 = (Function1) seventh;
                Function1 function14 = (Function1) fifth;
                Composer composer2 = (Composer) composerArg;
                // changedArg must be an Integer here, or the cast throws.
                int intValue = ((Integer) changedArg).intValue();
                // This is the only branch that returns the callee's result rather than Unit. The
                // int stored at construction is passed as the second argument, and the caller's
                // mask becomes the last argument.
                return ObjectEventsCardKt.ObjectEventsCardContent(
                    objectEventsUiState,
                    this.changed,
                    function12,
                    function0,
                    set,
                    set2,
                    function13,
                    function14,
                    composer2,
                    intValue);
            case 5:
                ObservingEquipmentMode observingEquipmentMode = (ObservingEquipmentMode) first;
                List list2 = (List) second;
                Long l = (Long) third;
                Function1 function15 = (Function1) sixth;
                List list3 = (List) fourth;
                Long l2 = (Long) fifth;
                Function1 function16 = (Function1) seventh;
                // The two Long arguments may be null, since they are boxed, and they are passed on
                // without checks.
                ObservingPlanGeneratorScreenKt.EquipmentSelection(
                    observingEquipmentMode,
                    list2,
                    l,
                    function15,
                    list3,
                    l2,
                    function16,
                    (Composer) composerArg,
                    changed);
                return unit;
            // Variant 6 reaches this branch, as would any value no constructor sets.
            default:
                PremiumUiState premiumUiState = (PremiumUiState) second;
                String errorMessage = (String) first;
                SnackbarHostState snackbarHostState = (SnackbarHostState) fifth;
                Function0 onBack = (Function0) third;
                Function1 onAction = (Function1) sixth;
                Function0 onPurchase = (Function0) fourth;
                Function0 onRestore = (Function0) seventh;
                PremiumScreenKt.PremiumScreenContent(
                    premiumUiState,
                    errorMessage,
                    snackbarHostState,
                    onBack,
                    onAction,
                    onPurchase,
                    onRestore,
                    (Composer) composerArg,
                    RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}

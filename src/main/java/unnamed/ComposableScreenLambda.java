/*
 * Packs one deferred Compose call into a two-argument function object. A constructor stores up to
 * five argument slots, a flags int and a kind. Later, invoke takes a Composer and makes the one
 * fixed call for that kind, passing the stored slots in order. Kinds 0 to 9 each pick their own
 * target, and any other kind goes to the widget object import sheet. The object holds nothing but
 * its final fields, so it can be invoked any number of times.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.ramcosta.composedestinations.manualcomposablecalls.DestinationLambda;
import com.ramcosta.composedestinations.spec.DestinationStyleKt;
import com.ramcosta.composedestinations.spec.TypedDestinationSpec;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.PremiumUiState;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.premium.presentation.SupporterUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.mobileobservatorypro.draw.DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectorBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. The same five slots are cast to different types for each kind,
     * so every slot must match what its kind expects, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final Object fifth;
    /**
     * Most targets receive this value unchanged as their last int. Kinds 0 and 3 and the default
     * branch first run it through RecomposeScopeImplKt.a.
     */
    public final int flags;

    /**
     * The slots are stored in call order, so the caller must line them up with the parameter order
     * of the target that kind selects.
     */
    public ComposableScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int kind) {
        super();

        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Used only for kind 9. It stores animationState in fourth and the two values in second and
     * third. Case 9 reads them back as dest, fourth, second, third, fifth, so TransitionKt.a
     * receives them in the same order they were passed here.
     */
    public ComposableScreenLambda(Transition transition, Transition.TransitionAnimationState animationState, Object initialValue, Object targetValue, FiniteAnimationSpec animationSpec, int i) {
        this.kind = 9;
        this.first = transition;
        this.fourth = animationState;
        this.second = initialValue;
        this.third = targetValue;
        this.fifth = animationSpec;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        int mask = this.flags;
        Object third = this.third;
        Object second = this.second;
        Object fifth = this.fifth;
        Object fourth = this.fourth;

        Unit unit = Unit.INSTANCE;
        Object dest = this.first;
        switch(kind) {
            case 0: {
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl)dest;

                // This branch sets bit 1 after calling RecomposeScopeImplKt.a, while kind 3 and
                // the default set it before the call. For example, with flags 6 this passes a(6) |
                // 1, but kind 3 passes a(7).
                mask = RecomposeScopeImplKt.a(mask) | 1;
                composableLambda.i(this.second, this.third, this.fourth, this.fifth, ((Composer)composer), mask);
                return unit;
            }
            case 1: {
                DestinationStyleKt.b(((TypedDestinationSpec)dest), ((NavHostController)second), ((NavBackStackEntry)third), ((Function3)fourth), ((DestinationLambda)fifth), ((Composer)composer), mask);
                return unit;
            }
            case 2: {
                DownloadsDialogKt.downloadsDialogContent(((DownloadsUiState)dest), ((Function1)second), ((Function0)third), ((Function0)fourth), ((Function0)fifth), ((Composer)composer), mask);
                return unit;
            }
            case 3: {
                EquipmentSelectorBottomSheetKt.EquipmentSelectorBottomSheet(((String)dest), ((List)second), ((Function3)third), ((Function1)fourth), ((Function0)fifth), ((Composer)composer), RecomposeScopeImplKt.a(mask | 1));
                return unit;
            }
            case 4: {
                EventDetailScreenKt.showActionButtons(((String)dest), ((Function1)second), ((Function1)third), ((Function1)fourth), ((Function1)fifth), ((Composer)composer), mask);
                return unit;
            }
            case 5: {
                ListItemKt.a(((Function2)dest), ((Function2)second), ((Function2)third), ((Function2)fourth), ((Function2)fifth), ((Composer)composer), mask);
                return unit;
            }
            case 6: {
                PremiumScreenKt.showPaywallContent(((PremiumUiState)dest), ((String)second), ((Function1)third), ((Function0)fourth), ((Function0)fifth), ((Composer)composer), mask);
                return unit;
            }
            case 7: {
                SolarSystem3DSettingsBottomSheetKt.settingsSheetContent(((SolarSystem3DUiState)dest), ((Function0)second), ((Function0)third), ((Function0)fourth), ((Function0)fifth), ((Composer)composer), mask);
                return unit;
            }
            case 8: {
                SupporterScreenKt.supporterScreenContent(((SupporterUiState)dest), ((SnackbarHostState)second), ((Function0)third), ((Function1)fourth), ((Function0)fifth), ((Composer)composer), mask);
                return unit;
            }
            case 9: {
                TransitionKt.a(((Transition)dest), ((Transition.TransitionAnimationState)fourth), second, third, ((FiniteAnimationSpec)fifth), ((Composer)composer), mask);
                return unit;
            }
            // Every kind outside 0 to 9 lands here, including negative values. It then needs first
            // and second to hold lists, or the cast throws.
            default: {
                WidgetObjectImportBottomSheetKt.WidgetObjectImportBottomSheet(((List)dest), ((List)second), ((Function1)third), ((Function1)fourth), ((Function0)fifth), ((Composer)composer), RecomposeScopeImplKt.a(mask | 1));
                return unit;
            }
        }
    }
}

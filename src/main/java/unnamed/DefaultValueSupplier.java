/*
 * Each selector produces one fixed kind of result. Some throw IllegalStateException naming a
 * missing composition local, and some return null, Unit or Boolean.FALSE. Others return
 * SnapshotStateKt.e(Boolean.FALSE), a new mutable int state starting at 10, or a new
 * MOAdaptiveInfo. No branch reads any state of its own beyond the selector, so the same selector
 * always takes the same path.
 */
package unnamed;

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.sollazo.designsystem.component.MOAdaptiveInfo;
import com.sollazo.designsystem.component.MOAdaptiveLayoutKt;
import com.sollazo.designsystem.component.MOAlertDialogKt;
import com.sollazo.designsystem.component.MOHelpCenterLauncherKt;
import com.sollazo.designsystem.component.MOHorizonEditorKt;
import com.sollazo.designsystem.component.MOWindowHeightClass;
import com.sollazo.designsystem.component.MOWindowPosture;
import com.sollazo.designsystem.component.MOWindowWidthClass;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Default-value factories for composition locals and remembered state, chosen by selector.
public final class DefaultValueSupplier implements Function0 {
    /**
     * Picks the branch in invoke. Values 0 to 25 have their own case, and any other value,
     * including a negative one, returns Unit.
     */
    public final int selector;

    public DefaultValueSupplier(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        switch (selector) {
            case 0:
                // Selectors 0 and 4 throw instead of returning. Any read that reaches this default
                // fails with a message naming LocalLifecycleOwner or LocalSavedStateRegistryOwner.
                StaticProvidableCompositionLocal lifecycleOwnerLocal = LocalLifecycleOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                // Selectors 1, 2 and 22 return null, so the caller has to handle an absent value.
                LocalNavigationEventDispatcherOwner instance = LocalNavigationEventDispatcherOwner.INSTANCE;
                return null;
            case 2:
                LocalOnBackPressedDispatcherOwner instance2 = LocalOnBackPressedDispatcherOwner.INSTANCE;
                return null;
            case 3:
                StaticProvidableCompositionLocal retainedStoreLocal = LocalRetainedValuesStoreKt.a;
                // Selector 3 yields the ForgetfulRetainedValuesStore singleton rather than a new
                // object, so every caller gets that same instance.
                return ForgetfulRetainedValuesStore.INSTANCE;
            case 4:
                ProvidableCompositionLocal candidateProperty = LocalSavedStateRegistryOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 5:
                // Selectors 5, 6, 8, 9, 11 to 13, 18 to 21, 23, 24 and any unknown value return
                // Unit.
                return unit;
            case 6:
                return unit;
            case 7:
                // Selectors 7, 10, 14 and 15 all call SnapshotStateKt.e with Boolean.FALSE afresh
                // on every invocation rather than reusing an earlier result.
                return SnapshotStateKt.e(Boolean.FALSE);
            case 8:
                return unit;
            case 9:
                return unit;
            case 10:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 11:
                return unit;
            case 12:
                return unit;
            case 13:
                return unit;

            case 14:
                float thumbnailSize = LunarLandingSitesCardKt.thumbnailSize;
                return SnapshotStateKt.e(Boolean.FALSE);
            case 15:
                float imageSize = LunarTerminatorCardKt.imageSize;
                return SnapshotStateKt.e(Boolean.FALSE);
            case 16:
                float imageSize2 = LunarTerminatorCardKt.imageSize;
                // Selector 16 returns a MutableIntState holding 10. A new one is made on each
                // call, so two reads never share it.
                return SnapshotIntStateKt.mutableIntStateOf(10);
            case 17:
                StaticProvidableCompositionLocal adaptiveInfoLocal = MOAdaptiveLayoutKt.LocalAdaptiveInfo;
                // Selector 17 builds a new MOAdaptiveInfo on every call, with Compact width,
                // Medium height and Portrait posture.
                return new MOAdaptiveInfo(MOWindowWidthClass.Compact, MOWindowHeightClass.Medium,
                        MOWindowPosture.Portrait);
            case 18:
                int defaultFlags = MOAlertDialogKt.DefaultFlags;
                return unit;
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                return unit;
            case 22:
                StaticProvidableCompositionLocal helpCenterLauncherLocal = MOHelpCenterLauncherKt.LocalHelpCenterLauncher;
                return null;
            case 23:
                int i = MOHorizonEditorKt.editorFlags;
                return unit;
            case 24:
                return unit;
            case 25:
                StaticProvidableCompositionLocal materialThemeLocal = MaterialThemeKt.a;
                // Selector 25 returns Boolean.FALSE itself, not a state holder, so the result
                // cannot be changed later.
                return Boolean.FALSE;
            default:
                return unit;
        }
    }
}

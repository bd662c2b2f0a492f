/*
 * Packs one of seven small state-changing callbacks into a single Function0, chosen by mode, with
 * a boolean flag and two object slots whose types depend on the mode. On invoke it casts subject
 * and target to the types that mode expects. It then writes a snapshot map entry, replaces a
 * MutableState holding a set, runs a callback or calls g() on a NavController, or calls a(0) on a
 * HapticFeedback before a callback. Every mode returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType;
import androidx.navigation.NavController;

import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel;
import com.sollazo.feature.equipment.presentation.CalculatorTab;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.feature.events.presentation.models.EventTypeCategory;
import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryCategory;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class StateUpdateAction implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object subject;
    public final /* synthetic */ Object target;
    public final /* synthetic */ boolean flag;

    /**
     * Sets mode 1: the map entry for the given category becomes the negation of flag.
     */
    public /* synthetic */ StateUpdateAction(SnapshotStateMap subject, EventTypeCategory target, boolean flag) {
        this.mode = 1;
        this.subject = subject;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Sets mode 0, with the map and the State whose CalculatorTab is read when invoked.
     */
    public /* synthetic */ StateUpdateAction(boolean flag, SnapshotStateMap subject, AstroCalculatorsViewModel viewModel, State target) {
        this.mode = 0;
        this.flag = flag;
        this.subject = subject;
        this.target = target;
    }

    /**
     * Takes mode explicitly and is the only way to reach modes 2 and above. subject and target
     * must have the types that mode casts them to.
     */
    public /* synthetic */ StateUpdateAction(boolean flag, Object subject, Object target, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.subject = subject;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object subject = this.subject;
        boolean flag = this.flag;
        switch (mode) {
            case 0: {
                SnapshotStateMap snapshotStateMap = (SnapshotStateMap) subject;
                State state = (State) target;
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                // Nothing happens when flag is false. When it is true, the current tab is marked
                // TRUE in the map and added to the view model's static activeRequests; the State
                // is read at invoke time for both writes.
                if (flag) {
                    snapshotStateMap.put((CalculatorTab) state.getValue(), Boolean.TRUE);
                    CalculatorTab tab = (CalculatorTab) state.getValue();
                    AstroCalculatorsViewModel.activeRequests.add(tab);
                }
                return unit;
            }
            case 1: {
                SnapshotStateMap snapshotStateMap2 = (SnapshotStateMap) subject;
                EventTypeCategory eventTypeCategory = (EventTypeCategory) target;
                int categoryCount = EventsSettingsBottomSheetKt.categoryCount;
                // Stores the opposite of flag: invoked with flag true, the category is set to
                // false, and with false it is set to true.
                snapshotStateMap2.put(eventTypeCategory, Boolean.valueOf(!flag));
                return unit;
            }
            case 2: {
                // With flag true the state is cleared to an empty set; with false it is replaced
                // by the captured set.
                Set set = (Set) subject;
                ((MutableState) target).setValue(flag ? SetsKt.emptySet() : set);
                return unit;
            }
            case 3: {
                String str = (String) subject;
                MutableState mutableState = (MutableState) target;
                // Removes or adds str against the state's current set, read at invoke time. With
                // {"a","b"} and str "b", flag true gives {"a"}, and flag false leaves {"a","b"}
                // because a set holds no duplicates.
                mutableState.setValue(flag ? SetsKt.minus((Set) mutableState.getValue(), str) : SetsKt.plus((Set) mutableState.getValue(), str));
                return unit;
            }
            case 4: {
                // Same toggle as mode 3, keyed by the enum constant's name() instead of a captured
                // string.
                String name = ((GlossaryCategory) subject).name();
                MutableState mutableState2 = (MutableState) target;
                mutableState2.setValue(flag ? SetsKt.minus((Set) mutableState2.getValue(), name) : SetsKt.plus((Set) mutableState2.getValue(), name));
                return unit;
            }
            case 5: {
                Function0 function0 = (Function0) subject;
                NavController navController = (NavController) target;
                if (flag) {
                    // With flag true the callback runs only if it is present, so a null subject is
                    // skipped; with flag false, g() is called on the NavController instead.
                    if (function0 != null) {
                        function0.invoke();
                    }
                } else {
                    navController.g();
                }
                return unit;
            }
            default: {
                HapticFeedback hapticFeedback = (HapticFeedback) subject;
                Function0 function0 = (Function0) target;
                // Acts only when flag is false, calling a(0) on the HapticFeedback before the
                // callback.
                if (!flag) {
                    HapticFeedbackType.Companion.getClass();
                    int hapticType = PlatformHapticFeedbackType.a;
                    hapticFeedback.a(0);
                    function0.invoke();
                }
                return unit;
            }
        }
    }
}

/*
 * Puts six different Compose content calls behind one two-argument lambda type: dashboard toolbar,
 * events settings action buttons, generic dialog content, dropdown item, planisphere popup and an
 * embedded object-list footer. Each constructor stores its arguments in the untyped fields first
 * to sixth plus flag. invoke casts those fields back according to variant and then appends the
 * Composer and Integer it receives. Each constructor places values in different fields, so a
 * constructor's field mapping and the casts in its invoke branch must be changed together.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.sollazo.designsystem.component.GenericDialogKt;
import com.sollazo.designsystem.component.MODropdownMenuKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.feature.menu.presentation.components.DashboardToolbarKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda9 implements Function2 {
    // Selects which composable content is rendered; the captured values below depend on it.
    public final int variant;
    /**
     * Each variant reuses these fields with different types; the constructors show what each one
     * holds.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean flag;

    // Used for variant 0 (dashboard toolbar) and variant 3 (dropdown item).
    public ScreenContentLambda9(Object obj, boolean z, Function0 function0, Object obj2, Function function1, Function function2, Function function3, int i) {
        // The caller supplies variant, so this one constructor serves both 0 and 3. For 0, invoke
        // reads first as a MutableState and second to sixth as Function0. For 3, it reads first as
        // a Modifier, second as a Function0, third as PaddingValues and fourth to sixth as
        // Function2.
        this.variant = i;
        this.first = obj;
        this.flag = z;
        this.second = function0;
        this.third = obj2;
        this.fourth = function1;
        this.fifth = function2;
        this.sixth = function3;
    }

    public ScreenContentLambda9(boolean z, MutableIntState mutableIntState, SnapshotStateMap snapshotStateMap, Function1 function1, Function0 function0, Function0 function02, Function0 function03) {
        this.variant = 1;
        // Fields are filled out of order: the state map goes to fifth and the Function1 to sixth,
        // while the three Function0 values take second to fourth, matching the casts in case 1.
        this.first = mutableIntState;
        this.fifth = snapshotStateMap;
        this.sixth = function1;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
        this.flag = z;
    }

    public ScreenContentLambda9(String str, String str2, Function3 function3, Function3 function32, boolean z, Function0 function0, String str3) {
        // Variant 2 stores its three strings in first, second and sixth, and its Function0 in
        // fifth.
        this.variant = 2;
        this.first = str;
        this.second = str2;
        this.third = function3;
        this.fourth = function32;
        this.fifth = function0;
        this.sixth = str3;
        this.flag = z;
    }

    public ScreenContentLambda9(String str, Function0 function0, boolean z, TimeStep timeStep, Function1 function1, Function2 function2, Function0 function02) {
        // This constructor fixes variant to 5, and invoke handles it in the default branch.
        this.variant = 5;
        this.first = str;
        this.second = function0;
        this.flag = z;
        this.third = timeStep;
        this.fourth = function1;
        this.fifth = function2;
        this.sixth = function02;
    }

    public ScreenContentLambda9(Context context, PlanispherePopupViewModel planispherePopupViewModel, State state, NavHostController navHostController, boolean z, MutableState mutableState, MutableState mutableState2) {
        // Variant 4 keeps the context and the view model in the first two fields and its two
        // MutableState values in fifth and sixth.
        this.variant = 4;
        this.first = context;
        this.second = planispherePopupViewModel;
        this.third = state;
        this.fourth = navHostController;
        this.flag = z;
        this.fifth = mutableState;
        this.sixth = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch unboxes the Integer with intValue, so a null second argument throws
        // NullPointerException.
        switch (this.variant) {
            case 0:
                return DashboardToolbarKt.toolbarContent((MutableState) this.first, this.flag, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return EventsSettingsBottomSheetKt.actionButtons(this.flag, (MutableIntState) this.first, (SnapshotStateMap) this.fifth, (Function1) this.sixth, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return GenericDialogKt.genericDialogContent((String) this.first, (String) this.second, (Function3) this.third, (Function3) this.fourth, this.flag, (Function0) this.fifth, (String) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return MODropdownMenuKt.renderDropdownItem((Modifier) this.first, this.flag, (Function0) this.second, (PaddingValues) this.third, (Function2) this.fourth, (Function2) this.fifth, (Function2) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return MobileObservatoryAppKt.planispherePopupContent((Context) this.first, (PlanispherePopupViewModel) this.second, (State) this.third, (NavHostController) this.fourth, this.flag, (MutableState) this.fifth, (MutableState) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any variant not listed above, not only 5, reaches this branch and has its fields
                // cast the way the object-list footer expects.
                return ObjectListScreenKt.embeddedPaneFooter((String) this.first, (Function0) this.second, this.flag, (TimeStep) this.third, (Function1) this.fourth, (Function2) this.fifth, (Function0) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

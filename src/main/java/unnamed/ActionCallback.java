/*
 * Wraps one of five parameterless actions as a Kotlin Function0, choosing the action by mode and
 * casting target to the type that mode expects. The flag either gates the action (modes 0 to 2) or
 * picks between two variants (modes 3 and the default). Every branch returns Unit. A target whose
 * type does not match its mode is not caught at construction; it fails with ClassCastException
 * only when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ActionCallback implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 3 are distinct cases, and any other value, including the
     * 4 set by the first constructor, runs the navigation branch.
     */
    public final int mode;
    public final Object target;
    public final boolean flag;

    /**
     * Always sets mode 4, so this instance can only take the default branch and use the given
     * controller.
     */
    public ActionCallback(NavHostController target, boolean flag) {
        this.mode = 4;
        this.target = target;
        this.flag = flag;
    }

    /**
     * The caller must pair i with a target of the type that branch casts to: mode 0 needs a
     * MutableSharedFlow and mode 3 a MutableState.
     */
    public ActionCallback(boolean z, Object obj, int i) {
        this.mode = i;
        this.flag = z;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Unit unit = Unit.INSTANCE;
                MutableSharedFlow mutableSharedFlow = (MutableSharedFlow) this.target;
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                if (this.flag) {
                    // tryEmit never suspends; if the flow cannot take the value at once it returns
                    // false, and that result is dropped, so the emit is lost.
                    mutableSharedFlow.tryEmit(unit);
                }
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                LegacyPlatformTextInputServiceAdapter legacyPlatformTextInputServiceAdapter = (LegacyPlatformTextInputServiceAdapter) this.target;
                if (this.flag) {
                    legacyPlatformTextInputServiceAdapter.i();
                }
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                FocusRequester focusRequester = (FocusRequester) this.target;
                float f = ExposedDropdownMenuKt.a;
                boolean z = this.flag;
                if (z) {
                    FocusRequester.a(focusRequester);
                }
                return unit3;
            case 3:
                Unit unit4 = Unit.INSTANCE;
                MutableState mutableState = (MutableState) this.target;
                boolean z2 = this.flag;
                // The view is read from the state on every call, so a view stored after
                // construction is still reached; while the state holds null, neither camera action
                // runs.
                if (z2) {
                    NewSolarSystemOpenGLView newSolarSystemOpenGLView = (NewSolarSystemOpenGLView) mutableState.getValue();
                    if (newSolarSystemOpenGLView != null) {
                        newSolarSystemOpenGLView.resetEarthSatelliteSceneCamera();
                    }
                } else {
                    NewSolarSystemOpenGLView newSolarSystemOpenGLView2 = (NewSolarSystemOpenGLView) mutableState.getValue();
                    if (newSolarSystemOpenGLView2 != null) {
                        newSolarSystemOpenGLView2.smoothZoomOutToStandardDistance();
                    }
                }
                return unit4;
            default:
                Unit unit5 = Unit.INSTANCE;
                NavHostController navHostController = (NavHostController) this.target;
                // With flag true the string "premium" is passed to NavController.f together with
                // the controller; with flag false it is "premium_developer_preview".
                String str = this.flag ? "premium" : "premium_developer_preview";
                NavController.f(navHostController, str);
                return unit5;
        }
    }
}

/*
 * Builds click actions for sky object popups. On invoke, each action reads the current popup
 * state, turns its values into a route string and navigates to it. Indexes 0 to 3 read a
 * CelestialObjectPopupState, and 4 and the default read a PlanispherePopupState. Each state type
 * has an observation log route and an object detail route. If the state's a value is null nothing
 * happens, and Unit is returned in every case.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.feature.planisphere.presentation.PlanispherePopupState;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupNavigationAction implements Function0 {
    public final int index;
    /**
     * Held as State rather than as a copied value, so each invoke reads the popup contents current
     * at click time. The cast in invoke must match the index: 0 to 3 expect
     * CelestialObjectPopupState, and every other index expects PlanispherePopupState.
     */
    public final State popupState;
    public final NavHostController navController;

    public PopupNavigationAction(State state, NavHostController navHostController, int i) {
        this.index = i;
        this.popupState = state;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        NavHostController navHostController = this.navController;
        State state = this.popupState;
        switch (i) {
            case 0:
                String str = ((CelestialObjectPopupState) state.getValue()).a;
                if (str != null) {
                    // Every value is passed through Uri.encode, so spaces, slashes or question
                    // marks in it are percent-escaped and cannot add route segments or query
                    // parts.
                    String strEncode = Uri.encode(str);
                    String strEncode2 = Uri.encode(((CelestialObjectPopupState) state.getValue()).b);
                    String strEncode3 = Uri.encode(((CelestialObjectPopupState) state.getValue()).c);
                    // builderOf receives the fixed route pieces and the encoded a and b values,
                    // and the encoded c is appended after the objectType key.
                    StringBuilder sbK = TextBuilders.builderOf("create_observation_log/", strEncode, "?objectName=", strEncode2, "&objectType=");
                    sbK.append(strEncode3);
                    NavController.f(navHostController, sbK.toString());
                }
                return unit;
            case 1:
                String str2 = ((CelestialObjectPopupState) state.getValue()).a;
                if (str2 != null) {
                    // For example, a = "M 31" and c = "galaxy" give the route
                    // object_detail/M%2031/galaxy; b is not used on this route.
                    NavController.f(navHostController, "object_detail/" + Uri.encode(str2) + "/" + Uri.encode(((CelestialObjectPopupState) state.getValue()).c));
                }
                return unit;
            // Cases 2 and 3 repeat cases 0 and 1 step for step, so two indexes lead to each
            // celestial popup route.
            case 2:
                String str3 = ((CelestialObjectPopupState) state.getValue()).a;
                if (str3 != null) {
                    String strEncode4 = Uri.encode(str3);
                    String strEncode5 = Uri.encode(((CelestialObjectPopupState) state.getValue()).b);
                    String strEncode6 = Uri.encode(((CelestialObjectPopupState) state.getValue()).c);
                    StringBuilder sbK2 = TextBuilders.builderOf("create_observation_log/", strEncode4, "?objectName=", strEncode5, "&objectType=");
                    sbK2.append(strEncode6);
                    NavController.f(navHostController, sbK2.toString());
                }
                return unit;
            case 3:
                String str4 = ((CelestialObjectPopupState) state.getValue()).a;
                if (str4 != null) {
                    NavController.f(navHostController, "object_detail/" + Uri.encode(str4) + "/" + Uri.encode(((CelestialObjectPopupState) state.getValue()).c));
                }
                return unit;
            case 4:
                String str5 = ((PlanispherePopupState) state.getValue()).a;
                if (str5 != null) {
                    String strEncode7 = Uri.encode(str5);
                    String strEncode8 = Uri.encode(((PlanispherePopupState) state.getValue()).b);
                    String strEncode9 = Uri.encode(((PlanispherePopupState) state.getValue()).c);
                    StringBuilder sbK3 = TextBuilders.builderOf("create_observation_log/", strEncode7, "?objectName=", strEncode8, "&objectType=");
                    sbK3.append(strEncode9);
                    NavController.f(navHostController, sbK3.toString());
                }
                return unit;
            // Covers index 5 and any index outside 0..4 with the planisphere detail route.
            default:
                String str6 = ((PlanispherePopupState) state.getValue()).a;
                if (str6 != null) {
                    NavController.f(navHostController, "object_detail/" + Uri.encode(str6) + "/" + Uri.encode(((PlanispherePopupState) state.getValue()).c));
                }
                return unit;
        }
    }
}

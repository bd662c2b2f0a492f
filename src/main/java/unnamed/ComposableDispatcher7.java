/*
 * Packages one of twelve composable calls as a two-argument function that receives a Composer and
 * a boxed Integer. A constructor stores up to four captured values in the generic slots first
 * through fourth. invoke later casts those slots to the types the selected target needs and
 * forwards them with both arguments. Which slot holds which type changes from variant to variant,
 * so the constructor and variant chosen when building it must match the casts in invoke. Otherwise
 * a ClassCastException appears only when the function is invoked, not when it is built.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.GoogleMapKt;
import com.sollazo.designsystem.component.SettingsDialogKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonUiState;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteGoogleMapCardKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunUiState;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher7 implements Function2 {

    // Selects which composable this lambda invokes.
    public final int variant;

    /**
     * Read as a view model, Modifier, UI state, String, State, Function0, BringIntoViewRequester
     * or List depending on variant; for example variant 5 reads it as a String and the default
     * branch as a List.
     */
    public final Object first;

    /**
     * Variants 0, 2, 4, 5 and 8 read it as a Function2, variants 3 and 10 as a String, 6 and 9 as
     * a State, 7 as a Context, variant 1 as a Function0 and the default branch as a
     * TwilightUiState.
     */
    public final Object second;

    /**
     * A MutableState in variants 0, 1, 3, 6, 9 and the default branch; the others read it as a
     * CameraPositionState, Function0, Function1, ArtificialSatelliteObject or SunUiState.
     */
    public final Object third;

    /**
     * Type varies widely, e.g. BasicTextContextMenuProvider in variant 0, BitmapDescriptor in
     * variant 7, Function1 in variant 10 and the default branch.
     */
    public final Object fourth;

    /**
     * Assigns each argument to the slot of the same name, so callers must already order the values
     * to match the casts of the chosen variant.
     */
    public ComposableDispatcher7(int variant, Object first, Object second, Object third, Object fourth, boolean flag) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Argument order differs from slot order: the third argument goes to fourth and the
     * MutableState goes to third, where variants such as 1, 3 and 9 read a MutableState.
     */
    public ComposableDispatcher7(Object first, Object second, Object fourth, MutableState state, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = state;
    }

    /**
     * Parameters run first, third, second, fourth. For variant 7 a caller therefore passes the
     * satellite object second and the Context third.
     */
    public ComposableDispatcher7(Object first, Object third, Object second, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Routes the Function2 argument into the second slot, where variants 0, 2, 4, 5 and 8 expect
     * it; the other arguments fill first, third and fourth in order.
     */
    public ComposableDispatcher7(Object first, Object third, Object fourth, Function2 function2, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = function2;
    }

    /**
     * The second argument is cast straight to Integer, so a boxed value of another Number type
     * throws. Each branch returns its target's result rather than a fixed Unit, and any variant
     * outside 0 to 10 falls to the twilight branch.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return BasicTextContextMenuProviderKt.a((Modifier) this.first, (MutableState) this.third, (Function2) this.second, (BasicTextContextMenuProvider) this.fourth, (Composer) obj, (Integer) obj2);
            case 1:
                return FavoriteEventsScreenKt.favoriteEventsContent((FavoriteEventsViewModel) this.first, (Function0) this.second, (State) this.fourth, (MutableState) this.third, (Composer) obj, (Integer) obj2);
            case 2:
                return GoogleMapKt.a((Modifier) this.first, (CameraPositionState) this.third, (Function0) this.fourth, (Function2) this.second, (Composer) obj, (Integer) obj2);
            case 3:
                return MobileObservatoryAppKt.telescopeControlContent((TelescopeControlViewModel) this.first, (String) this.second, (List) this.fourth, (MutableState) this.third, (Composer) obj, (Integer) obj2);
            case 4:
                return MoonScreenKt.moonScreenContent((MoonUiState) this.first, (Function2) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) obj, (Integer) obj2);
            case 5:
                return ObjectListScreenKt.objectListContent((String) this.first, (Function1) this.third, (String) this.fourth, (Function2) this.second, (Composer) obj, (Integer) obj2);
            case 6:
                return ObservingListDetailScreenKt.observingListDetailContent((ObservingListDetailViewModel) this.first, (State) this.second, (MutableState) this.third, (Function0) this.fourth, (Composer) obj, (Integer) obj2);
            case 7:
                return SatelliteGoogleMapCardKt.satelliteMapContent((State) this.first, (ArtificialSatelliteObject) this.third, (Context) this.second, (BitmapDescriptor) this.fourth, (Composer) obj, (Integer) obj2);
            case 8:
                return SettingsDialogKt.settingsDialogContent((String) this.first, (Function0) this.third, (ImageVector) this.fourth, (Function2) this.second, (Composer) obj, (Integer) obj2);
            case 9:
                return SkyViewScenesScreenKt.skyViewScenesContent((Function0) this.first, (State) this.second, (MutableState) this.third, (SkyViewScenesViewModel) this.fourth, (Composer) obj, (Integer) obj2);
            case 10:
                return SunScreenKt.sunScreenContent((BringIntoViewRequester) this.first, (SunUiState) this.third, (String) this.second, (Function1) this.fourth, (Composer) obj, (Integer) obj2);
            default:
                return TwilightScreenKt.twilightScreenContent((List) this.first, (TwilightUiState) this.second, (Function1) this.fourth, (MutableState) this.third, (Composer) obj, (Integer) obj2);
        }
    }
}

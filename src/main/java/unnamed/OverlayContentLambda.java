/*
 * Packs the arguments of one of 22 unrelated composable calls into seven fields, so that a single
 * Function2 class can replay any of them later with only a Composer. kind selects the call in
 * invoke. subject, action and extra are untyped slots whose meaning changes with the kind, and
 * invoke casts each to the type that call needs. flag and defaults are passed as they are. Ten
 * constructors fill the slots: two take kind from the caller and eight fix it, each storing its
 * arguments where the matching case reads them.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.designsystem.component.PopupButtonType;
import com.sollazo.designsystem.component.PopupButtonsTooltipDialogKt;
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData;
import com.sollazo.feature.events.presentation.components.LunarEclipseVisibilityMapKt;
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.StarmapControlButtonsKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.BortleScalePickerKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.CustomObservationIcon;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.CustomObservationIconPickerKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunImagePreviewUi;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxCardKt;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightDiagramFullscreenDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.satellites.SatelliteDisplayGroupControlsKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.shared.CelestialObjectDetailCardKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OverlayContentLambda implements Function2 {
    /**
     * Each of the values 0 through 20 has its own case, and every other value reaches the
     * XrayFluxCard call.
     */
    public final int kind;
    /**
     * This is the one boolean every call receives, but its position varies by kind. It comes first
     * for kinds 8, 11 and 14, third for 3, 7 and 17, fourth for 2, 10 and the default, and second
     * for all the rest.
     */
    public final boolean flag;
    /**
     * The action, extra and subject slots get their types only inside invoke. No constructor
     * checks that an object fits its slot, so a wrong type fails later as a ClassCastException in
     * that case's cast.
     */
    public final Object action;
    public final Object extra;
    public final int changed;
    /**
     * Forwarded untouched in every case, so the callee treats the same parameters as defaulted as
     * it did at capture.
     */
    public final int defaults;
    public final Object subject;

    /**
     * General constructor with kind third and the slots given in the order subject, action, extra.
     * Nothing ties the kind to the slot contents, so the caller must supply objects that match the
     * casts of the chosen case; for kind 0, for example, a FavoriteList, a Function0 and a
     * Modifier.
     */
    public OverlayContentLambda(int changed, int defaults, int kind, Object subject, Object action, Object extra, boolean flag) {
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.action = action;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg is ignored; the flags come from the captured changed and defaults. Every case
        // sets bit 0 and passes changed | 1 through updateChangedFlags.
        switch (this.kind) {
            case 0:
                AddToFavoriteListBottomSheetKt.ShowListItem((FavoriteList) this.subject, this.flag, (Function0) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                AddToListBottomSheetKt.listItemAt((ObservingList) this.subject, this.flag, (Function0) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                BortleScalePickerKt.BortleScalePicker((Integer) this.subject, (Function1) this.action, (Modifier) this.extra, this.flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                // Here the Modifier from extra leads the argument list, followed by the Alignment
                // from subject and then flag, matching how the kind-3 constructor fills the slots.
                BoxWithConstraintsKt.BoxWithConstraints((Modifier) this.extra, (Alignment) this.subject, this.flag, (Function3) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 4:
                // Both colour arguments come from Object slots and are cast to Color, so action
                // and extra must hold boxed Color values. No fixed-kind constructor builds this
                // case, and the other general constructor types extra as Modifier. Kind 4 can
                // therefore only come from the constructor that takes kind third.
                CelestialObjectDetailCardKt.InfoPill_bgeAL_s((String) this.subject, this.flag, (Color) this.action, (Color) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                CustomObservationIconPickerKt.IconOptionRestarting((CustomObservationIcon) this.subject, this.flag, (Function0) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 6:
                // The slots are read in the order action, flag, extra, subject. The kind-6
                // constructor stores the content Function2 in subject and the Modifier in extra to
                // fit this order.
                DatePickerKt.i((Function0) this.action, this.flag, (Modifier) this.extra, (Function2) this.subject, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 7:
                // Here extra carries an Integer rather than a Modifier, which the kind-7
                // constructor arranges.
                DeepSkySettingsDialogKt.DeepSkySettingsContent((DeepSkySettingsViewModel) this.subject, (Integer) this.extra, this.flag, (Function0) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 8:
                ExposedDropdownMenuKt.ExposedDropdownMenuBox(this.flag, (Function1) this.subject, (Modifier) this.extra, (Function3) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 9:
                LocationScreenKt.MOLocationSearchStatus((LocationServiceUnavailableReason) this.subject, this.flag, (Function0) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 10:
                // Here action carries a Bitmap instead of a callback, and flag comes last.
                LunarEclipseVisibilityMapKt.ZoomableLunarEclipseVisibilityMap((LunarEclipseVisibilityMapData) this.subject, (Modifier) this.extra, (Bitmap) this.action, this.flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 11:
                // Take the kind-11 constructor called as (true, onDismiss, onChange, modifier, 6,
                // 0). It stores onDismiss in action and onChange in subject. This call then
                // receives true, onDismiss, onChange, modifier, the Composer, updateChangedFlags(6
                // | 1), which is updateChangedFlags(7), and defaults 0.
                PlanisphereSettingsMenuKt.PlanisphereSettingsMenu(this.flag, (Function0) this.action, (Function1) this.subject, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 12:
                PopupButtonsTooltipDialogKt.PopupButtonTooltipDialog((PopupButtonType) this.subject, this.flag, (Function0) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 13:
                SatelliteDisplayGroupControlsKt.SatelliteDisplayGroupControls((Set) this.subject, this.flag, (Function2) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 14:
                SegmentedButtonDefaults fillScope = (SegmentedButtonDefaults) this.subject;
                // The SegmentedButtonDefaults held in subject is the receiver of Icon, not an
                // argument, and both action and extra hold Function2 values. Only the constructor
                // that takes kind third with three untyped slots can build this case.
                fillScope.Icon(this.flag, (Function2) this.action, (Function2) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 15:
                // Here action holds a SkyQualityUnavailableReason rather than a callback.
                SkyQualityMapScreenKt.showSkyQualityBottomSheet((UserLocation) this.subject, this.flag, (SkyQualityUnavailableReason) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 16:
                SolarSystem3DScreenKt.recomposeZoomOutButton((SolarSystem3DUiState) this.subject, this.flag, (Function0) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 17:
                StarmapControlButtonsKt.updateFovDropdownButton((StarmapFovOption) this.subject, (Function1) this.action, this.flag, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 18:
                SunScreenKt.wavelengthPreviewItem((SunImagePreviewUi) this.subject, this.flag, (Function0) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 19:
                // Kinds 19 and 20 both need a DatePosition and a TwilightDiagramModel, but they
                // read the model from different slots. Kind 19 takes the model from action and a
                // Modifier from extra. Kind 20 takes the model from extra and a Function0 from
                // action. Changing the kind without moving the values makes the casts fail.
                TwilightDiagramFullscreenDialogKt.updateFullscreenTwilightDiagramCanvas((DatePosition) this.subject, this.flag, (TwilightDiagramModel) this.action, (Modifier) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 20:
                TwilightDiagramFullscreenDialogKt.TwilightDiagramFullscreenDialog((DatePosition) this.subject, this.flag, (TwilightDiagramModel) this.extra, (Function0) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 20 lands here. Unless the slots happen to hold an
                // XrayFluxUiState, a Modifier and a Function0, the casts throw ClassCastException.
                XrayFluxCardKt.XrayFluxCard((XrayFluxUiState) this.subject, (Modifier) this.extra, (Function0) this.action, this.flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 3, storing the modifier in extra, the alignment in subject and the content in
     * action. These are the slots case 3 casts to Modifier, Alignment and Function3.
     */
    public OverlayContentLambda(Modifier modifier, Alignment alignment, boolean flag, Function3 content, int changed, int defaults) {
        this.kind = 3;
        this.extra = modifier;
        this.subject = alignment;
        this.flag = flag;
        this.action = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 2, storing the Integer in subject, the Function1 in action and the Modifier in
     * extra.
     */
    public OverlayContentLambda(Integer value, Function1 onChange, Modifier modifier, boolean flag, int changed, int defaults) {
        this.kind = 2;
        this.subject = value;
        this.action = onChange;
        this.extra = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * General constructor with kind as the last parameter and extra typed as Modifier. It only
     * suits kinds whose case casts extra to Modifier. Kinds 4, 7, 14 and 20 read extra as Color,
     * Integer, Function2 and TwilightDiagramModel respectively.
     */
    public OverlayContentLambda(Object subject, Modifier modifier, Object action, boolean flag, int changed, int defaults, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.extra = modifier;
        this.action = action;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 11. The Function0 goes in action while the Function1 goes in subject, which is
     * where case 11 reads it.
     */
    public OverlayContentLambda(boolean flag, Function0 action, Function1 onChange, Modifier modifier, int changed, int defaults) {
        this.kind = 11;
        this.flag = flag;
        this.action = action;
        this.subject = onChange;
        this.extra = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 7, the only case whose extra slot is cast to Integer.
     */
    public OverlayContentLambda(DeepSkySettingsViewModel deepSkySettingsViewModel, Integer value, boolean flag, Function0 action, int changed, int defaults) {
        this.kind = 7;
        this.subject = deepSkySettingsViewModel;
        this.extra = value;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 8, storing onChange in subject and the Function3 content in action.
     */
    public OverlayContentLambda(boolean flag, Function1 onChange, Modifier modifier, Function3 content, int changed, int defaults) {
        this.kind = 8;
        this.flag = flag;
        this.subject = onChange;
        this.extra = modifier;
        this.action = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 6, with the content Function2 stored in subject and the Modifier in extra.
     */
    public OverlayContentLambda(Function0 action, boolean flag, Modifier modifier, Function2 content, int changed, int defaults) {
        this.kind = 6;
        this.action = action;
        this.flag = flag;
        this.extra = modifier;
        this.subject = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 20, storing the model in extra and the Function0 in action. Kind 19 expects the
     * model in action, so this constructor cannot build that case.
     */
    public OverlayContentLambda(DatePosition datePosition, boolean flag, TwilightDiagramModel model, Function0 action, int changed, int defaults) {
        this.kind = 20;
        this.subject = datePosition;
        this.flag = flag;
        this.extra = model;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 17, whose case reads flag third and the Modifier last.
     */
    public OverlayContentLambda(StarmapFovOption option, Function1 onChange, boolean flag, Modifier modifier, int changed, int defaults) {
        this.kind = 17;
        this.subject = option;
        this.action = onChange;
        this.flag = flag;
        this.extra = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}

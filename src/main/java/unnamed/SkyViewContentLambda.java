/*
 * Re-invokes SkyViewOpenGLContent with nineteen captured arguments, as a Function2 that receives a
 * Composer and an int. The single constructor stores each argument in its own field and takes kind
 * as its last parameter. invoke then forwards the fields in constructor order, followed by the
 * Composer and three masks. Every kind makes the identical call, so kind does not affect the
 * result.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.telescope.model.TelescopePosition;
import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.feature.skyview.presentation.SkyViewUiState;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel;
import com.sollazo.mobileobservatorypro.skyview.SkyViewOpenGLContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SkyViewContentLambda implements Function2 {
    /**
     * Taken from the constructor's final argument; all branches of invoke do the same thing, so
     * any value works.
     */
    public final int kind;
    public final Activity activity;
    public final SkyViewUiState uiState;
    public final SkyViewViewModel viewModel;
    public final JDPositionManager positionManager;
    public final SnackbarHostState snackbarHostState;
    public final Modifier modifier;
    public final HorizonCoordinator horizonCoordinator;
    public final CelestialObjectPopupViewModel popupViewModel;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemSelected;
    public final Function0 onDismiss;
    public final boolean isEnabled;
    public final TelescopePosition telescopePosition;
    public final boolean showGrid;
    public final boolean showLabels;
    public final boolean showHorizon;
    public final float scale;
    public final Function3 onContent;
    /**
     * Masks from the original call. invoke ORs 1 into changed before passing it through
     * updateChangedFlags, sends changed1 through updateChangedFlags unmodified, and passes
     * changed2 last exactly as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Parameters follow the order of SkyViewOpenGLContent's own parameters, so a new parameter
     * must go in at the matching position in the constructor, the field list and each call in
     * invoke.
     */
    public SkyViewContentLambda(Activity activity, SkyViewUiState skyViewUiState, SkyViewViewModel skyViewViewModel, JDPositionManager jDPositionManager, SnackbarHostState snackbarHostState, Modifier modifier, HorizonCoordinator horizonCoordinator, CelestialObjectPopupViewModel celestialObjectPopupViewModel, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function3 function3, boolean z, TelescopePosition telescopePosition, boolean z2, boolean z3, boolean z4, float f, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.activity = activity;
        this.uiState = skyViewUiState;
        this.viewModel = skyViewViewModel;
        this.positionManager = jDPositionManager;
        this.snackbarHostState = snackbarHostState;
        this.modifier = modifier;
        this.horizonCoordinator = horizonCoordinator;
        this.popupViewModel = celestialObjectPopupViewModel;
        this.onItemClick = function1;
        this.onItemLongClick = function12;
        this.onItemSelected = function13;
        this.onDismiss = function0;
        this.onContent = function3;
        this.isEnabled = z;
        this.telescopePosition = telescopePosition;
        this.showGrid = z2;
        this.showLabels = z3;
        this.showHorizon = z4;
        this.scale = f;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Constant ORed into the first mask so that its lowest bit is always set before
        // updateChangedFlags.
        int i2 = 1;
        Unit unit = Unit.INSTANCE;
        int i3 = this.changed2;
        int i4 = this.changed1;
        int i5 = this.changed;
        switch (i) {
            case 0:
                ((Number) obj2).getClass();
                // The Composer is invoke's first argument. The int second argument is read only as
                // a Number and is not forwarded.
                SkyViewOpenGLContentKt.SkyViewOpenGLContent(this.activity, this.uiState, this.viewModel, this.positionManager, this.snackbarHostState, this.modifier, this.horizonCoordinator, this.popupViewModel, this.onItemClick, this.onItemLongClick, this.onItemSelected, this.onDismiss, this.onContent, this.isEnabled, this.telescopePosition, this.showGrid, this.showLabels, this.showHorizon, this.scale, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i5 | i2), RecomposeScopeImplKt.updateChangedFlags(i4), i3);
                return unit;
            // Kinds 1 and above repeat kind 0's call exactly, so any change to the argument list
            // has to be made in all three branches.
            case 1:
                ((Number) obj2).getClass();
                SkyViewOpenGLContentKt.SkyViewOpenGLContent(this.activity, this.uiState, this.viewModel, this.positionManager, this.snackbarHostState, this.modifier, this.horizonCoordinator, this.popupViewModel, this.onItemClick, this.onItemLongClick, this.onItemSelected, this.onDismiss, this.onContent, this.isEnabled, this.telescopePosition, this.showGrid, this.showLabels, this.showHorizon, this.scale, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i5 | i2), RecomposeScopeImplKt.updateChangedFlags(i4), i3);
                return unit;
            default:
                ((Number) obj2).getClass();
                SkyViewOpenGLContentKt.SkyViewOpenGLContent(this.activity, this.uiState, this.viewModel, this.positionManager, this.snackbarHostState, this.modifier, this.horizonCoordinator, this.popupViewModel, this.onItemClick, this.onItemLongClick, this.onItemSelected, this.onDismiss, this.onContent, this.isEnabled, this.telescopePosition, this.showGrid, this.showLabels, this.showHorizon, this.scale, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i5 | i2), RecomposeScopeImplKt.updateChangedFlags(i4), i3);
                return unit;
        }
    }
}

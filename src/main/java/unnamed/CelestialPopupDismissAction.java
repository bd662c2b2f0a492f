/*
 * Closes the sky view's object popup and clears the current selection when called with no
 * arguments. Both kind branches run the same three steps in the same order. First the popup is
 * dismissed if the renderer holds one, then the renderer's selected object is cleared. Last, the
 * auto-popup selection is cleared on the shared popup view model, but only if that instance
 * exists.
 */
package unnamed;

import android.app.Activity;

import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CelestialPopupDismissAction implements Function0 {
    public final SkyViewOpenGLRenderer renderer;
    public final Activity activity;
    public final int kind;

    public CelestialPopupDismissAction(SkyViewOpenGLRenderer renderer, Activity activity, int i) {
        this.kind = i;
        this.renderer = renderer;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // kind only picks a branch; 0 and every other value do identical work.
        switch (this.kind) {
            case 0:
                // The field is checked directly so that getObjectPopup() is called only when a
                // popup exists.
                if (this.renderer.objectPopup != null) {
                    this.renderer.getObjectPopup().dismiss(this.activity, null);
                }
                // Runs even when no popup was open, so a selection left without a popup is still
                // cleared.
                this.renderer.getSelectionController().setSelectedObject(null);
                CelestialObjectPopupViewModel.COMPANION.getClass();
                CelestialObjectPopupViewModel celestialObjectPopupViewModel = CelestialObjectPopupViewModel.instance;
                // The static instance may be null when no popup view model exists, and this step
                // is then skipped.
                if (celestialObjectPopupViewModel != null) {
                    celestialObjectPopupViewModel.clearAutoPopupSelection();
                }
                return Unit.INSTANCE;
            default:
                if (this.renderer.objectPopup != null) {
                    this.renderer.getObjectPopup().dismiss(this.activity, null);
                }
                this.renderer.getSelectionController().setSelectedObject(null);
                CelestialObjectPopupViewModel.COMPANION.getClass();
                CelestialObjectPopupViewModel celestialObjectPopupViewModel2 = CelestialObjectPopupViewModel.instance;
                if (celestialObjectPopupViewModel2 != null) {
                    celestialObjectPopupViewModel2.clearAutoPopupSelection();
                }
                return Unit.INSTANCE;
        }
    }
}

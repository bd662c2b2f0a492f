/*
 * Serves two callbacks for one OpenGL sky view. kind 0 builds the dispose handler of the deep-sky
 * image placement panel around that view. Any other kind takes a celestial object and works with
 * the view's popup window, logging the object and the popup's state under the PopupWindow label.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt$DeepSkyImagePlacementPanel$lambda$28$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.mobileobservatorypro.tools.CelestialObjectPopupWindowJDPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class SkyViewDisposeLambda implements Function1 {
    public final /* synthetic */ int kind;
    public final SkyViewOpenGL skyView;

    public SkyViewDisposeLambda(SkyViewOpenGL skyView, int kind) {
        this.kind = kind;
        this.skyView = skyView;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        SkyViewOpenGL skyView = this.skyView;
        switch (kind) {
            case 0:
                // Ignores p1 and returns a new dispose object holding the sky view, so each invoke
                // gives a fresh instance.
                return new DeepSkyImagePlacementPanelKt$DeepSkyImagePlacementPanel$lambda$28$0$$inlined$onDispose$1(skyView);
            default:
                CelestialObject celestialObject = (CelestialObject) p1;
                CelestialObjectPopupWindowJDPosition popupWindow = skyView.popupWindow;
                // With no popup window on the view, the object is ignored and Unit is returned.
                if (popupWindow != null) {
                    ObservationStateModel observationStateModel = skyView.observationStateModel;
                    // jdPosition is null when the view has no observation state model. The log
                    // below records only whether it is present, not its value.
                    JDPosition jdPosition = observationStateModel != null ? observationStateModel.jdPosition : null;
                    Timber.Forest forest = Timber.Forest;
                    forest.l("PopupWindow");
                    // A null celestial object is logged with a null name rather than rejected.
                    forest.b("setCelestialObject called: co=" + (celestialObject != null ? celestialObject.getName() : null) + ", jdPosition=" + (jdPosition != null));
                    forest.l("PopupWindow");
                    forest.b("State: isEnable=" + popupWindow.showQuickPopup + ", currentlySelected=null, this.celestialObject=null");
                    forest.l("PopupWindow");
                    forest.b("DrawerOpen=false");
                    if (popupWindow.showQuickPopup) {
                        throw null;
                    }
                    forest.l("PopupWindow");
                    throw null;
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Supplies zoom state from a ZoomControl: action 0 builds a ZoomValue at ratio 1.0 with the
 * control's current min and max ratios, and any other action wraps the control's current zoom
 * state in a new MutableLiveData.
 */
package unnamed;

import androidx.camera.camera2.adapter.ZoomValue;
import androidx.camera.camera2.impl.ZoomControl;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class ZoomStateSupplier implements Function0 {
    public final int action;
    public final ZoomControl zoomControl;

    public ZoomStateSupplier(ZoomControl zoomControl, int action) {
        this.action = action;
        this.zoomControl = zoomControl;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        ZoomControl zoomControl = this.zoomControl;
        switch (action) {
            case 0:
                return new ZoomValue(1.0f, zoomControl.getMinZoomRatio(), zoomControl.getMaxZoomRatio());
            default:
                // The new LiveData starts with whatever value the source holds now, null if it has
                // none, and does not follow later changes.
                return new MutableLiveData<>((ZoomValue) zoomControl.getZoomStateLiveData().getValue());
        }
    }
}

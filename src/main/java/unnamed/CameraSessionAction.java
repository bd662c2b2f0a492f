/*
 * Wraps one of two unrelated deferred actions in a single Function0, and the mode set by the
 * chosen constructor decides which one invoke runs. Mode 0 runs a group of callbacks for a
 * QuickAccessItem. Mode 1 builds a camera graph configuration from a SessionConfigAdapter and a
 * SessionProcessor. The four Object fields hold different types in each mode and invoke casts them
 * back, so each constructor's argument order fixes which casts succeed.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

import androidx.camera.camera2.adapter.GraphStateToCameraStateAdapter;
import androidx.camera.camera2.adapter.SessionConfigAdapter;
import androidx.camera.camera2.impl.CameraGraphConfigProvider;
import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionProcessor;

import com.sollazo.designsystem.component.QuickAccessItem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CameraSessionAction implements Function0 {
    /**
     * 0 selects the callback branch; 1, or any other non-zero value, falls through to the camera
     * branch in the default case.
     */
    public final int mode;
    public final Object adapterOrCallback;
    public final boolean flag;
    public final Object processorOrItem;
    public final Object providerOrCallback;
    public final Object stateAdapterOrCallback;

    /**
     * Sets mode 1, so invoke reads the stored objects back as camera session types.
     */
    public CameraSessionAction(SessionConfigAdapter sessionConfigAdapter, boolean z, SessionProcessor sessionProcessor, CameraGraphConfigProvider cameraGraphConfigProvider, GraphStateToCameraStateAdapter graphStateToCameraStateAdapter) {
        this.mode = 1;
        this.adapterOrCallback = sessionConfigAdapter;
        this.flag = z;
        this.processorOrItem = sessionProcessor;
        this.providerOrCallback = cameraGraphConfigProvider;
        this.stateAdapterOrCallback = graphStateToCameraStateAdapter;
    }

    /**
     * Sets mode 0, so invoke reads the stored objects back as Kotlin callbacks and a
     * QuickAccessItem.
     */
    public CameraSessionAction(boolean z, Function1 function1, QuickAccessItem quickAccessItem, Function0 function0, Function0 function02) {
        this.mode = 0;
        this.flag = z;
        this.adapterOrCallback = function1;
        this.processorOrItem = quickAccessItem;
        this.providerOrCallback = function0;
        this.stateAdapterOrCallback = function02;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object stateAdapterOrCallback = this.stateAdapterOrCallback;
        Object providerOrCallback = this.providerOrCallback;
        Object processorOrItem = this.processorOrItem;
        boolean flag = this.flag;
        Object adapterOrCallback = this.adapterOrCallback;
        switch (mode) {
            case 0: {
                Function1 function1 = (Function1) adapterOrCallback;
                QuickAccessItem quickAccessItem = (QuickAccessItem) processorOrItem;
                Function0 function0 = (Function0) providerOrCallback;
                Function0 function02 = (Function0) stateAdapterOrCallback;
                // When flag is false, function1 receives the item's destination. When flag is
                // true, function02 runs in its place. function0 runs last in both cases.
                if (!flag) {
                    function1.invoke(quickAccessItem.destination);
                    function0.invoke();
                } else {
                    function02.invoke();
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                SessionConfigAdapter sessionConfigAdapter = (SessionConfigAdapter) adapterOrCallback;
                SessionProcessor sessionProcessor = (SessionProcessor) processorOrItem;
                CameraGraphConfigProvider cameraGraphConfigProvider = (CameraGraphConfigProvider) providerOrCallback;
                GraphStateToCameraStateAdapter graphStateToCameraStateAdapter = (GraphStateToCameraStateAdapter) stateAdapterOrCallback;
                SessionConfig sessionConfig = null;
                // The session config is taken only when the validating builder reports it valid.
                // Otherwise it stays null, and the null is passed on to the provider below.
                if (((SessionConfig.ValidatingBuilder) sessionConfigAdapter.e.getValue()).isValid()) {
                    sessionConfig = (SessionConfig) sessionConfigAdapter.f.getValue();
                }
                int operatingMode;
                // A true flag forces operating mode c and ignores the session config's own mode.
                if (flag) {
                    CameraGraph.OperatingMode.a.getClass();
                    operatingMode = CameraGraph.OperatingMode.c;
                } else {
                    // 0 is the result for a null config and for a config whose h is 0.
                    operatingMode = 0;
                    if (sessionConfig == null) {
                        CameraGraph.OperatingMode.a.getClass();
                    } else {
                        // Maps h as follows: 1 becomes mode b, 0 stays 0, and any other value
                        // passes through unchanged, so h = 5 yields operating mode 5 unless b is
                        // also 5.
                        int customMode = sessionConfig.h;
                        if (customMode == 1) {
                            CameraGraph.OperatingMode.a.getClass();
                            operatingMode = CameraGraph.OperatingMode.b;
                        } else if (customMode == 0) {
                            CameraGraph.OperatingMode.a.getClass();
                        } else {
                            CameraGraph.OperatingMode.a.getClass();
                            // A custom mode must not collide with one of the standard modes.
                            if (customMode == 0 || customMode == CameraGraph.OperatingMode.b) {
                                Log.e("CXCP", "Custom operating mode " + customMode + " conflicts with standard modes");
                                TypeNames.reference("kotlin.Unit");
                                // On a conflict the action logs an error and returns null instead
                                // of a configuration, so callers must cope with a null result.
                                return null;
                            }
                            operatingMode = customMode;
                        }
                    }
                }
                Integer processorValue = null;
                // The processor value is looked up only when flag is true and a processor is
                // present. A null pair from f leaves the value null.
                if (flag && sessionProcessor != null) {
                    Pair pair = SessionProcessor.f();
                    if (pair != null) {
                        processorValue = (Integer) pair.second;
                    }
                }
                // The third argument is fixed at false, and the two maps come from the adapter's
                // lazy values c and d.
                return cameraGraphConfigProvider.a(operatingMode, sessionConfig, false, graphStateToCameraStateAdapter, processorValue, (Map) sessionConfigAdapter.c.getValue(), (Map) sessionConfigAdapter.d.getValue());
            }
        }
    }
}

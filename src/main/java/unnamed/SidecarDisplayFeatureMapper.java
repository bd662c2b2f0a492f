/*
 * Converts one SidecarDisplayFeature by passing it to SidecarAdapter.e and returning that result,
 * for use wherever a Function1 mapper is expected; any other input type throws ClassCastException.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarDisplayFeatureMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SidecarDisplayFeature sidecarDisplayFeature = (SidecarDisplayFeature) obj;
        return SidecarAdapter.e(sidecarDisplayFeature);
    }
}

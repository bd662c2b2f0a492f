/*
 * Maps one sidecar display feature to what SidecarAdapter.f returns for it, as a one-argument
 * function.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SidecarAdapter.f((SidecarDisplayFeature) obj);
    }
}

/*
 * Adapts the window library's sidecar display features to a Kotlin function: each argument is cast
 * to SidecarDisplayFeature and converted by SidecarAdapter.g.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureConverter implements Function1 {
	@Override
	public final Object invoke(Object received) {
		SidecarDisplayFeature feature = (SidecarDisplayFeature) received;

		return SidecarAdapter.g((SidecarDisplayFeature) feature);
	}
}

/*
 * Wraps SidecarAdapter.h as a Function1, so each SidecarDisplayFeature passed in is converted by
 * it; input of any other type fails the cast.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureConverter2 implements Function1
{
    @Override
    public final Object invoke(final Object o) {
        return SidecarAdapter.h((SidecarDisplayFeature)o);
    }
}

/*
 * Supplies CameraX's surface-manager factory hook: each newInstance call builds a fresh
 * CameraSurfaceAdapter from the given context, object and set, passing all three on unchanged and
 * declaring the library's InitializationException.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.adapter.CameraSurfaceAdapter;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraSurfaceAdapterProvider implements CameraDeviceSurfaceManager.Provider {
    @Override // androidx.camera.core.impl.CameraDeviceSurfaceManager.Provider
    public final CameraSurfaceAdapter newInstance(Context context, Object obj, Set set) throws InitializationException {
        return new CameraSurfaceAdapter(context, obj, set);
    }
}

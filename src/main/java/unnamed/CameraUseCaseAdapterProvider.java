/*
 * Supplies UseCaseConfigFactory with a new CameraUseCaseAdapter built from the given Context on
 * each newInstance call.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class CameraUseCaseAdapterProvider implements UseCaseConfigFactory.Provider {
    @Override
    public final CameraUseCaseAdapter newInstance(Context context) {
        return new CameraUseCaseAdapter(context);
    }
}

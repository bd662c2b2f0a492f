/*
 * Defers one call on a CameraCaptureCallback. The constructor keeps the callback, the request
 * metadata and kind. run() turns the metadata into an int with CameraCallbackMap.f and passes that
 * int to one of two callback methods.
 */
package unnamed;

import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.core.impl.CameraCaptureCallback;

public final class CaptureCallbackRunnable3 implements Runnable {
	// Captured variables
	public final int kind;
	public final CameraCaptureCallback callback;
	public final RequestMetadata metadata;

	public CaptureCallbackRunnable3(
		CameraCaptureCallback callback,
		CameraCallbackMap map,
		RequestMetadata metadata,
		int kind
	) {
		this.kind = kind;
		this.callback = callback;
		this.metadata = metadata;
	}

	@Override
	public final void run() {
		// Kind 0 selects e; every other value, negatives included, selects a.
		switch (kind) {
			case 0: {
				final int tag = CameraCallbackMap.f(metadata);
				callback.e(tag);
			} break;
			default: {
				final int tag = CameraCallbackMap.f(metadata);
				callback.a(tag);
			} break;
		}
	}
}

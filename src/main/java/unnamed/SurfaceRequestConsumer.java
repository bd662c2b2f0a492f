/*
 * Acts on one accepted value according to kind. With kind 0 the captured map pairs output configs
 * with surface edges, and each TransformationInfo yields one rotation per edge, posted through
 * Threads.c in a SurfaceSizeRunnable. Any other kind treats the capture as a
 * CallbackToFutureAdapter.Completer and completes it with the accepted SurfaceRequest.Result.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.util.OutConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import java.util.Map;

public final class SurfaceRequestConsumer implements Consumer {

	public final int kind;

	public final Object captured;

	public SurfaceRequestConsumer(Object captured, int kind) {
		this.kind = kind;
		this.captured = captured;
	}

	@Override
	public final void accept(Object p1) {
		Object captured = this.captured;
		switch (kind) {
			case 0: {
				Map<OutConfig, SurfaceEdge> outputEdges = (Map) captured;
				SurfaceRequest.TransformationInfo transformationInfo =
					(SurfaceRequest.TransformationInfo) p1;
				for (Map.Entry<OutConfig, SurfaceEdge> entry : outputEdges.entrySet()) {
					// Rotation of each output relative to the input, negated when mirrored
					int rotationDegrees = transformationInfo.b() - entry.getKey().c();
					if (entry.getKey().g()) {
						rotationDegrees = -rotationDegrees;
					}
					// Worked case: b() of 90 and c() of 270 give -180, which becomes 180 if g() is
					// true, and that value then goes through TransformUtils.k.
					rotationDegrees = TransformUtils.k(rotationDegrees);
					SurfaceEdge surfaceEdge = entry.getValue();
					// One runnable is posted per edge, carrying the edge, the rotation, -1 and 2;
					// an empty map posts nothing.
					Threads.c(new SurfaceSizeRunnable(
						surfaceEdge, rotationDegrees, -1, 2));
				}
			} break;
			default: {
				((CallbackToFutureAdapter.Completer) captured).set((SurfaceRequest.Result) p1);
			} break;
		}
	}
}

/*
 * Runnable that acts only if the VideoCapture use case is still attached to the camera it was
 * created with. It stores the result of surfaceEdge.d(camera, true) in the use case's y field,
 * passes y with the timebase and mirror flag to the VideoOutput held in the config, then calls V
 * on the use case.
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoOutput;
import androidx.camera.video.impl.VideoCaptureConfig;

import java.util.Objects;

public final class VideoCaptureStartTask implements Runnable {
  public final VideoCapture videoCapture;
  public final SurfaceEdge surfaceEdge;
  public final CameraInternal camera;
  public final VideoCaptureConfig config;
  public final Timebase timebase;
  public final boolean mirror;

  public VideoCaptureStartTask(VideoCapture videoCapture, SurfaceEdge surfaceEdge, CameraInternal camera, VideoCaptureConfig config, Timebase timebase, boolean mirror) {
    this.videoCapture = videoCapture;
    this.surfaceEdge = surfaceEdge;
    this.camera = camera;
    this.config = config;
    this.timebase = timebase;
    this.mirror = mirror;
  }

  @Override
  public final void run() {
    VideoOutput videoOutput;
    VideoCapture videoCapture = this.videoCapture;
    CameraInternal currentCamera = videoCapture.getCamera();
    // The cameras are compared by reference, so a different CameraInternal instance makes run do
    // nothing.
    CameraInternal camera = this.camera;
    // Only proceed while the use case is still bound to the same camera.
    if (camera == currentCamera) {
      // y must be assigned before videoOutput.i reads it, so this line has to stay ahead of the
      // output call.
      videoCapture.y = this.surfaceEdge.d(camera, true);
      videoOutput = (VideoOutput) this.config.a(VideoCaptureConfig.Q);
      // If the config yields no VideoOutput this throws NullPointerException, after y has already
      // been replaced.
      Objects.requireNonNull(videoOutput);
      videoOutput.i(videoCapture.y, this.timebase, this.mirror);
      videoCapture.V();
    }
  }
}

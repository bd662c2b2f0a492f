/*
 * Reacts to the set of outputs expected for a frame by sending a status to the distributor of each
 * stream output missing from that set. The stream's outputs are walked in list order. Each id from
 * g() is wrapped in an OutputId, tested against the expected set, and used as the key into the
 * distributor map given at construction. The status comes from OutputStatus.d.
 */
package unnamed;

import androidx.camera.camera2.pipe.CameraStream;
import androidx.camera.camera2.pipe.OutputId;
import androidx.camera.camera2.pipe.OutputStatus;
import androidx.camera.camera2.pipe.OutputStream;
import androidx.camera.camera2.pipe.internal.FrameDistributor;
import androidx.camera.camera2.pipe.internal.OutputDistributor;
import androidx.camera.camera2.pipe.internal.OutputResult;
import androidx.camera.camera2.pipe.media.ExpectedOutputsListener;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final /* synthetic */ class ExpectedOutputsHandler implements ExpectedOutputsListener {
    public final /* synthetic */ CameraStream cameraStream;
    public final /* synthetic */ Map distributors;

    public /* synthetic */ ExpectedOutputsHandler(CameraStream cameraStream, Map distributors) {
        this.cameraStream = cameraStream;
        this.distributors = distributors;
    }

    @Override // androidx.camera.camera2.pipe.media.ExpectedOutputsListener
    public final void onExpectedOutputs(long frameNumber, Set set) {
        FrameDistributor.Companion companion = FrameDistributor.Companion;
        CameraStream cameraStream = this.cameraStream;
        Map map = this.distributors;
        List list = cameraStream.getOutputs();
        int size = list.size();
        // Outputs of the stream that are not expected for this frame get a status instead of a result.
        for (int index = 0; index < size; index++) {
            int g = ((OutputStream) list.get(index)).g();
            // Membership is tested with a fresh OutputId, so it relies on OutputId equality by
            // wrapped value. Example: with output ids 1, 2 and 3 and an expected set holding only
            // 1, outputs 2 and 3 are handled.
            if (!set.contains(new OutputId(g))) {
                OutputId outputId = new OutputId(g);
                Object distributor = map.get(outputId);
                // A missing distributor calls Preconditions.fail and ends the method, so outputs
                // later in the list get nothing for this frame.
                if (distributor == null) {
                    Preconditions.fail("Required value was null.");
                    return;
                }
                OutputDistributor outputDistributor = (OutputDistributor) distributor;
                OutputStatus.Companion.getClass();
                int status = OutputStatus.d;
                outputDistributor.b(frameNumber, new OutputStatus(status));
            }
        }
    }
}

/*
 * Ring buffer removal callback that closes each evicted ImageProxy, plus static helpers that each
 * throw instead of returning. One wraps a RemoteException in RuntimeRemoteException, one throws a
 * plain RuntimeException, and one throws a zzgc.
 */
package unnamed;

import android.os.RemoteException;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

import com.google.android.gms.internal.play_billing.zzgc;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class ImageProxyCloser implements RingBuffer.OnRemoveCallback {
    public static void throwRemoteException(RemoteException remoteException) {
        throw new RuntimeRemoteException(remoteException);
    }

    public static void throwRuntimeException(String str) {
        throw new RuntimeException(str);
    }

    public static void throwPlayBillingException(String str) {
        // sneakyThrow never returns, so the outer throw is never reached; it only lets the method
        // body end in a throw. T is inferred as RuntimeException, so no throws clause is needed.
        throw sneakyThrow(new zzgc(str));
    }

    @Override // androidx.camera.core.internal.utils.RingBuffer.OnRemoveCallback
    public void onRemove(Object obj) {
        ImageProxy imageProxy = (ImageProxy) obj;
        // Closing each proxy as the buffer drops it releases the image it wraps.
        imageProxy.close();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

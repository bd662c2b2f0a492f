/*
 * Defers work on a captured object and a long until the function is invoked. Variant 0 asks a
 * shader brush for a result from the long. Variant 1 checks and bumps two counters on an HTTP/2
 * connection under its lock, and on success calls a member of that connection. Any other variant
 * builds a text field state from a string and the long.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class DeferredValueSupplier implements Function0 {
    public final int variant;
    public final Object target;
    public final long value;

    public DeferredValueSupplier(Object target, long value, int i) {
        this.variant = i;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((ShaderBrush) this.target).c(this.value);
            case 1:
                Http2Connection http2Connection = (Http2Connection) this.target;
                long result = this.value;
                Http2Connection.Companion companion = Http2Connection.Companion;
                boolean failed;
                // The comparison and the increment share one lock, so no other code synchronized
                // on the connection sees a half-done update. Example: with A = 3 and z = 3, z
                // becomes 4 and the call proceeds; with A = 3 and z = 4, the check fails.
                synchronized (http2Connection) {
                    long received = http2Connection.A;
                    long sent = http2Connection.z;
                    if (received < sent) {
                        failed = true;
                    } else {
                        http2Connection.z = sent + 1;
                        failed = false;
                    }
                }
                if (failed) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.a(errorCode, errorCode, null);
                    // On failure the member call below is skipped, and -1 is returned after
                    // PROTOCOL_ERROR is passed twice to the connection.
                    return -1L;
                }
                try {
                    http2Connection.L.h(1, 0, false);
                    return result;
                } catch (IOException e) {
                    ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.a(errorCode2, errorCode2, e);
                    return result;
                }
            default:
                // The target must be a String here, and the third argument is passed as null.
                return new TextFieldState((String) this.target, this.value, null);
        }
    }
}

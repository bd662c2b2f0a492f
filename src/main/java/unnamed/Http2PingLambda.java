/*
 * Sends one HTTP/2 WINDOW_UPDATE for streamId through the connection's writer, granting byteCount
 * more bytes. If the write fails with IOException, the whole connection is closed with
 * PROTOCOL_ERROR as both error codes and the exception as cause. Unit is returned either way.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2PingLambda implements Function0 {
    public final Http2Connection connection;
    public final long byteCount;
    public final int streamId;

    /**
     * Parameter order is connection, stream id, byte count, which differs from the field order.
     */
    public Http2PingLambda(Http2Connection http2Connection, int i, long j) {
        this.connection = http2Connection;
        this.streamId = i;
        this.byteCount = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Http2Connection.Companion companion = Http2Connection.Companion;
        try {
            this.connection.getWriter().windowUpdate(this.streamId, this.byteCount);
        } catch (IOException e) {
            Http2Connection http2Connection = this.connection;
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close$okhttp(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}

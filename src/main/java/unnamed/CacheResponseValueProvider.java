/*
 * Supplies one value derived from a cached HTTP response on each call, picked by kind: 0 parses
 * the stored headers into a CacheControl, and any other kind turns the Content-Type header into a
 * MediaType.
 */
package unnamed;

import coil.network.CacheResponse;

import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class CacheResponseValueProvider implements Function0 {
    public final int kind;
    public final CacheResponse response;

    public CacheResponseValueProvider(CacheResponse cacheResponse, int kind) {
        this.kind = kind;
        this.response = cacheResponse;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CacheResponse cacheResponse = this.response;
        switch (kind) {
            case 0:
                return CacheControl.Companion.parse(cacheResponse.getResponseHeaders());
            default:
                String contentType = cacheResponse.getResponseHeaders().get("Content-Type");
                MediaType mediaType = null;
                if (contentType != null) {
                    try {
                        // A malformed Content-Type makes get throw IllegalArgumentException, which
                        // is swallowed here, so the result is null just as when the header is
                        // absent.
                        mediaType = MediaType.Companion.get(contentType);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return mediaType;
        }
    }
}

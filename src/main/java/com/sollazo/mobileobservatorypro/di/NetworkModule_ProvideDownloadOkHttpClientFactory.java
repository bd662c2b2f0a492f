/*
 * Derives a new OkHttpClient from an existing one. It copies the given client into a builder,
 * changes a few builder fields, limits the protocols to HTTP/1.1, and builds a separate client.
 */
package com.sollazo.mobileobservatorypro.di;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal._UtilJvmKt;

public final class NetworkModule_ProvideDownloadOkHttpClientFactory implements Factory<OkHttpClient> {
    public static OkHttpClient provideDownloadOkHttpClient(OkHttpClient okHttpClient) {
        // The builder starts from the given client's configuration, so every setting not changed
        // below carries over, and the passed client itself stays unmodified.
        OkHttpClient.Builder builder = new OkHttpClient.Builder(okHttpClient);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        builder.y = _UtilJvmKt.b(5, timeUnit);
        builder.a(60);
        builder.f = true;
        Protocol protocol = Protocol.HTTP_1_1;
        List u = CollectionsKt.listOf(protocol);
        // A mutable copy is needed because SPDY_3 may be removed from the list below.
        List protocols = CollectionsKt.toMutableList(u);
        Protocol protocol2 = Protocol.H2_PRIOR_KNOWLEDGE;
        // Traced with the fixed list [HTTP_1_1]: it contains HTTP_1_1, so this check passes. It
        // lacks H2_PRIOR_KNOWLEDGE, so the next check passes. It holds neither HTTP_1_0 nor null,
        // so the build branch runs.
        if (!protocols.contains(protocol2) && !protocols.contains(protocol)) {
            throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + protocols).toString());
        }
        if (protocols.contains(protocol2) && protocols.size() > 1) {
            throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + protocols).toString());
        }
        if (protocols.contains(Protocol.HTTP_1_0)) {
            throw new IllegalArgumentException(("protocols must not contain http/1.0: " + protocols).toString());
        } else if (!protocols.contains(null)) {
            protocols.remove(Protocol.SPDY_3);
            // C is cleared only when the new protocol list differs from the one copied from the
            // source client.
            if (!protocols.equals(builder.protocols)) {
                builder.C = null;
            }
            List unmodifiableList = Collections.unmodifiableList(protocols);
            builder.protocols = unmodifiableList;
            OkHttpClient okHttpClient2 = new OkHttpClient(builder);
            return okHttpClient2;
        } else {
            throw new IllegalArgumentException("protocols must not contain null".toString());
        }
    }

    @Override
    public final OkHttpClient get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

/*
 * Decides whether a cache map entry has expired by comparing the fixed time now with the stored
 * NearestLocationCache.Entry's creation time and TTL.
 */
package com.sollazo.mobileobservatorypro.data.location;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ExpiredEntryPredicate implements Function1 {
    public final long now;

    public ExpiredEntryPredicate(long now) {
        this.now = now;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object entry) {
        // Expiry is inclusive: now 10000, createdAt 4000 and ttl 6000 give 6000 >= 6000, so the
        // result is true.
        return Boolean.valueOf(this.now - ((NearestLocationCache.Entry) ((Map.Entry) entry).getValue()).getCreatedAt() >= ((NearestLocationCache.Entry) ((Map.Entry) entry).getValue()).getTtlMillis());
    }
}

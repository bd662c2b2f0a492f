/*
 * Predicate over cache map entries that returns a Boolean saying whether an entry's age, measured
 * at one fixed moment, has reached the provider's cache TTL.
 */
package com.sollazo.mobileobservatorypro.data.events;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/** Matches cache entries whose age has reached the provider's cache TTL. */
public final class ExpiredCacheEntryFilter implements Function1 {
    /**
     * Reference time shared by every entry this filter checks, so all are judged against the same
     * moment.
     */
    public final long nowMillis;
    public final SolarEclipseCandidateCityProviderImpl provider;

    public ExpiredCacheEntryFilter(long nowMillis, SolarEclipseCandidateCityProviderImpl provider) {
        this.nowMillis = nowMillis;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object item) {
        Map.Entry entry = (Map.Entry) item;
        Regex regex = SolarEclipseCandidateCityProviderImpl.REGEX;
        long loadedAtMillis = ((SolarEclipseCandidateCityProviderImpl.CacheEntry) entry.getValue()).loadedAtMillis;
        // An entry exactly at the TTL counts as expired: nowMillis 10000, loadedAtMillis 4000 and
        // a TTL of 6000 give 6000 >= 6000, true.
        return nowMillis - loadedAtMillis >= this.provider.cacheTtlMillis;
    }
}

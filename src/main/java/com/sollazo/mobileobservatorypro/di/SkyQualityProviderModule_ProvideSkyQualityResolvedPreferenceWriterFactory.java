/*
 * Builds the SkyQualityResolvedPreferenceWriter from two SharedPreferences instances through the
 * static provideSkyQualityResolvedPreferenceWriter. That method passes them to
 * SkyQualityProviderModule.INSTANCE and rejects a null result.
 */
package com.sollazo.mobileobservatorypro.di;

import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.data.service.SkyQualityResolvedPreferenceWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class SkyQualityProviderModule_ProvideSkyQualityResolvedPreferenceWriterFactory implements Factory<SkyQualityResolvedPreferenceWriter> {
    /**
     * The two preference arguments share one type, so only their order tells them apart, and
     * swapping them would still compile.
     */
    public static SkyQualityResolvedPreferenceWriter provideSkyQualityResolvedPreferenceWriter(SharedPreferences sharedPreferences, SharedPreferences sharedPreferences2) {
        return Preconditions.checkNotNullFromProvides(SkyQualityProviderModule.INSTANCE.provideSkyQualityResolvedPreferenceWriter(sharedPreferences, sharedPreferences2));
    }

    @Override
    public final SkyQualityResolvedPreferenceWriter get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

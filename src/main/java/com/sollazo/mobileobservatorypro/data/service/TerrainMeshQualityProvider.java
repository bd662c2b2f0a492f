/*
 * Computes one of two values for a TerrainMeshGenerator, chosen by kind. Kind 0 selects a
 * MeshQuality from the device's low-RAM flag, memory class and core count. Any other kind passes
 * the generator's current worker count to Dispatchers.a.N0 and returns its result.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.app.ActivityManager;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class TerrainMeshQualityProvider implements Function0 {
    public final int kind;
    public final TerrainMeshGenerator generator;

    public TerrainMeshQualityProvider(TerrainMeshGenerator generator, int kind) {
        this.kind = kind;
        this.generator = generator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ActivityManager manager = this.generator.context.getSystemService(ActivityManager.class);
                // Without an ActivityManager, the device is treated as not low-RAM with a 256 MB
                // memory class, so only the core count then decides.
                boolean lowRamDevice = manager != null ? manager.isLowRamDevice() : false;
                int memoryClassMb = manager != null ? manager.getMemoryClass() : 256;
                int cores = Runtime.getRuntime().availableProcessors();
                TerrainMeshGenerator.MeshQuality quality;
                // The larger quality needs all three conditions. Example: 8 cores, 512 MB and not
                // low-RAM gives MeshQuality(256, 128, 2). With 4 cores it gives MeshQuality(192,
                // 96, 1) regardless of memory.
                if (!lowRamDevice && cores >= 6 && memoryClassMb >= 256) {
                    quality = new TerrainMeshGenerator.MeshQuality(256, 128, 2);
                } else {
                    quality = new TerrainMeshGenerator.MeshQuality(192, 96, 1);
                }
                Timber.Forest forest = Timber.a;
                forest.l("TerrainMeshGenerator");
                forest.b("Mesh quality selected: az=%d, alt=%d, workers=%d, lowRam=%s, memClass=%dMB, cores=%d",
                        quality.azimuthSegments, quality.altitudeSegments, quality.workers, lowRamDevice, memoryClassMb, cores);
                return (Object) quality;
            }

            default: {
                return (Object) Dispatchers.a.N0(this.generator.getMeshQuality().workers);
            }
        }
    }
}

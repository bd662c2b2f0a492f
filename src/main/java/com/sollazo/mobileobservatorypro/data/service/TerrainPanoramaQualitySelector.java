/*
 * Picks a panorama resolution from live memory and core counts, or turns the generator's current
 * choice into a limited dispatcher. In mode 0, selectQuality reads ActivityManager and Runtime
 * figures, takes the first candidate tier that fits the memory budget and builds a PanoramaQuality
 * from it. Other modes pass generator.getQuality().workers to Dispatchers.a.N0, so they rely on
 * whatever quality the generator already holds.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.app.ActivityManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

/**
 * Supplies values for {@link TerrainPanoramaGenerator}. Mode 0 chooses a
 * {@link TerrainPanoramaGenerator.PanoramaQuality} tier from the device's memory budget and
 * CPU count; any other mode returns a dispatcher limited to the chosen number of workers.
 */
public final class TerrainPanoramaQualitySelector implements Function0 {
    public final int mode;
    public final TerrainPanoramaGenerator generator;

    public TerrainPanoramaQualitySelector(TerrainPanoramaGenerator generator, int mode) {
        this.mode = mode;
        this.generator = generator;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return selectQuality();
            default:
                return Dispatchers.a.N0(generator.getQuality().workers);
        }
    }

    private TerrainPanoramaGenerator.PanoramaQuality selectQuality() {
        ActivityManager activityManager = generator.context.getSystemService(ActivityManager.class);
        boolean isLowRam = activityManager != null && activityManager.isLowRamDevice();
        // Without an ActivityManager the device counts as not low-RAM and the memory class falls
        // back to 256; memClassMb is used only in the log line.
        int memClassMb = activityManager != null ? activityManager.getMemoryClass() : 256;
        Runtime runtime = Runtime.getRuntime();
        int cores = runtime.availableProcessors();

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // If activityManager is null, memoryInfo keeps its default availMem of 0, so liveBudget
        // becomes 0, no tier with a nonzero size fits, and selection ends at DISABLED.
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        // Heap headroom is the maximum minus what is in use: with max 512 MB, total 200 MB and
        // free 50 MB, that is 512 − 150 = 362 MB.
        long activeAvailable = ceilingToZero(runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory()));
        long liveBudget = Math.min(activeAvailable, ceilingToZero(memoryInfo.availMem));

        // Low-RAM devices skip NORMAL even if its numbers would nominally fit.
        List<TerrainPanoramaTier> candidates = isLowRam
                ? CollectionsKt.listOf(TerrainPanoramaTier.LOW)
                : CollectionsKt.listOf(new TerrainPanoramaTier[]{TerrainPanoramaTier.NORMAL, TerrainPanoramaTier.LOW});
        TerrainPanoramaTier chosen = TerrainPanoramaTier.DISABLED;
        for (TerrainPanoramaTier tier : candidates) {
            // A tier fits when 16 bytes per pixel stay within the budget
            if ((long) tier.width * tier.height * 16L <= liveBudget) {
                chosen = tier;
                break;
            }
        }

        // The third argument is 1 for NORMAL and 2 for LOW or DISABLED; the fourth is 2 only for
        // NORMAL on six or more cores.
        TerrainPanoramaGenerator.PanoramaQuality quality = new TerrainPanoramaGenerator.PanoramaQuality(
                chosen.width,
                chosen.height,
                chosen == TerrainPanoramaTier.NORMAL ? 1 : 2,
                chosen == TerrainPanoramaTier.NORMAL && cores >= 6 ? 2 : 1);
        // Peak counts 8 bytes per pixel, half the figure used in the fit check, and is only
        // logged.
        long peak = (long) quality.width * quality.height * 8L;

        Timber.Forest forest = Timber.Forest;
        forest.tag("TerrainPanorama");
        forest.b("Panorama tier selected: %s %sx%s, peak=%s, available=%s, lowRam=%s, memClass=%sMB, cores=%s",
                new Object[]{chosen, quality.width, quality.height, peak, liveBudget, isLowRam, memClassMb, cores});
        return quality;
    }

    /** Clamps to non-negative. */
    private static long ceilingToZero(long value) {
        return value < 0L ? 0L : value;
    }
}

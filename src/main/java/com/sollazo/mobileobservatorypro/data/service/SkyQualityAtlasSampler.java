/*
 * Looks up sky-quality figures for a latitude and longitude from local atlas tiles. It finds the
 * tile covering the point, converts the point to a pixel in that tile, loads the tile's bytes,
 * reads that pixel's value and maps it to a Bortle class and sky brightness. It returns null when
 * no tile covers the point, when the tile bytes cannot be loaded, or when any step throws.
 */
package com.sollazo.mobileobservatorypro.data.service;

import kotlin.Result;
import kotlin.jvm.functions.Function2;

public final class SkyQualityAtlasSampler implements Function2 {
    public final SkyQualityLocalTileReader tileReader;

    public SkyQualityAtlasSampler(SkyQualityLocalTileReader tileReader) {
        this.tileReader = tileReader;
    }

    @Override
    public final Object invoke(Object latitudeValue, Object longitudeValue) {
        SkyQualityLocalTileReader tileReader = this.tileReader;
        // Both arguments must be non-null Doubles. They are unboxed before the try, so a bad
        // argument throws out of invoke.
        double latitude = (Double) latitudeValue;
        double longitude = (Double) longitudeValue;
        Object unwrapped = null;

        Object result;
        try {
            SkyQualityLocalTileReader.AtlasTile tile = SkyQualityLocalTileReader.findTile(latitude, longitude);
            if (tile == null) {
                return null;
            }

            SkyQualityLocalTileReader.AtlasSample atlasSample = SkyQualityLocalTileReader.toAtlasSample(latitude, longitude, tile);
            byte[] tileData = tileReader.loadTileBytes(tile.tileX, tile.tileY);
            if (tileData == null) {
                return null;
            }

            SkyQualityBortleMapper.EstimateFields fields = tileReader.toEstimateFields(SkyQualityLocalTileReader.readTileValue(atlasSample.pixelX, atlasSample.pixelY, tileData));
            result = new SkyQualityAtlasSample(fields.bortleClass, fields.skyBrightness);
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }

        // A failed lookup yields null instead of the failure
        if (!(result instanceof Result.Failure)) {
            unwrapped = result;
        }

        return (SkyQualityAtlasSample) unwrapped;
    }
}

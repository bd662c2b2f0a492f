/*
 * Supplies one tile download for a stored request when invoked, by passing the request's
 * sourceTileId to the static downloadTile.
 */
package unnamed;

import com.sollazo.feature.location.presentation.components.SkyQualityGoogleTileProvider;
import com.sollazo.feature.location.presentation.components.SkyQualityTileRequest;

import kotlin.jvm.functions.Function0;

public final class TileUrlSupplier implements Function0 {
    public final int classId;
    public final SkyQualityTileRequest request;

    public TileUrlSupplier(SkyQualityGoogleTileProvider skyQualityGoogleTileProvider, SkyQualityTileRequest skyQualityTileRequest, int classId) {
        this.classId = classId;
        // Only the request is kept. The provider argument is not stored, and downloadTile is
        // called statically.
        this.request = skyQualityTileRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so classId does not change the result.
        switch (this.classId) {
            case 0:
                return SkyQualityGoogleTileProvider.downloadTile(this.request.sourceTileId);
            default:
                return SkyQualityGoogleTileProvider.downloadTile(this.request.sourceTileId);
        }
    }
}

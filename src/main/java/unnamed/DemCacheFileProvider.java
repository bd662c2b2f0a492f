/*
 * Supplies one of two File locations from a captured DemTileCache. Variant 0 gives the dem_tiles
 * directory under the context's files dir and creates it if absent. Any other variant gives the
 * tiles_metadata.json path under the cache's cache dir, which is not created.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DemCacheFileProvider implements Function0 {
    public final DemTileCache $tmp0_rcvr;
    public final int variant;

    public DemCacheFileProvider(DemTileCache demTileCache, int i) {
        this.variant = i;
        this.$tmp0_rcvr = demTileCache;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                File filesDir = this.$tmp0_rcvr.context.getFilesDir();
                File file = new File(filesDir, "dem_tiles");
                if (!file.exists()) {
                    // The boolean from mkdirs is ignored, so the File is returned even if creation
                    // fails.
                    file.mkdirs();
                }
                return file;
            default:
                return new File(this.$tmp0_rcvr.getCacheDir(), "tiles_metadata.json");
        }
    }
}

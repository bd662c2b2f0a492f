/*
 * Accepts a path only when it is a regular file and its name, checked by StringsKt.r against
 * ".hgt" with the boolean argument true, passes. Both mode branches apply this same test, so mode
 * does not change the result.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

public final class HgtFileFilter implements FileFilter {
    public final int mode;

    public HgtFileFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        boolean accepted = false;
        switch (this.mode) {
            case 0:
                int flagA = DemTileCache.DEFAULT_FLAG;
                // isFile is checked first, so directories and paths that do not exist return false
                // before the name is examined.
                if (file.isFile() && StringsKt.r(file.getName(), ".hgt", true)) {
                    accepted = true;
                }
                return accepted;
            default:
                int flagB = DemTileCache.DEFAULT_FLAG;
                if (file.isFile() && StringsKt.r(file.getName(), ".hgt", true)) {
                    accepted = true;
                }
                return accepted;
        }
    }
}

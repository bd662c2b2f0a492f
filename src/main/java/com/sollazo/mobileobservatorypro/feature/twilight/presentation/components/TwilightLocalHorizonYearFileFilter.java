/*
 * File filter over a directory listing that accepts only regular files. A file's name must pass
 * two checks built from the stored overlay key's year: one against "twilight_local_horizon_year_"
 * followed by the year, and one against ".bin".
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

public final class TwilightLocalHorizonYearFileFilter implements FileFilter {
    public final int mode;
    public final TwilightLocalHorizonOverlayKey key;

    public TwilightLocalHorizonYearFileFilter(TwilightLocalHorizonOverlayKey twilightLocalHorizonOverlayKey, int i) {
        this.mode = i;
        this.key = twilightLocalHorizonOverlayKey;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        TwilightLocalHorizonOverlayKey twilightLocalHorizonOverlayKey = this.key;
        // Mode 0 and every other mode value run the same test, so the mode does not change the
        // result.
        switch (this.mode) {
            case 0:
                // Directories and other non-files are rejected before any name check.
                if (!file.isFile()) {
                    return false;
                }
                // Both checks pass false as their third argument; for year 2024 the first check is
                // given "twilight_local_horizon_year_2024".
                if (StringsKt.T(file.getName(), "twilight_local_horizon_year_" + twilightLocalHorizonOverlayKey.year, false) && StringsKt.r(file.getName(), ".bin", false)) {
                    return true;
                }
                break;
            default:
                if (!file.isFile()) {
                    return false;
                }
                if (StringsKt.T(file.getName(), "twilight_local_horizon_year_" + twilightLocalHorizonOverlayKey.year, false) && StringsKt.r(file.getName(), ".bin", false)) {
                    return true;
                }
                break;
        }
        return false;
    }
}

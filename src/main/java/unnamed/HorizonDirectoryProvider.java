/*
 * Returns working directories under the app's files directory or asks the coordinator to refresh,
 * depending on the mode. Mode 0 empties the panorama directory before returning it, mode 1 returns
 * the mesh directory untouched, and every other mode refreshes the coordinator.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HorizonDirectoryProvider implements Function0 {
    public final int mode;
    public final HorizonCoordinator coordinator;

    public HorizonDirectoryProvider(HorizonCoordinator coordinator, int mode) {
        this.mode = mode;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        HorizonCoordinator horizonCoordinator = this.coordinator;
        switch (this.mode) {
            case 0:
                int stability = HorizonCoordinator.$stable;
                // Clears previously generated panoramas before handing out the directory
                File file = new File(horizonCoordinator.context.getFilesDir(), "terrain_panoramas");
                if (file.exists()) {
                    // listFiles returns null when the path is not a readable directory, which this
                    // check turns into a skipped cleanup.
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        int length = listFiles.length;
                        while (i < length) {
                            // The delete result is ignored. Only direct children are removed, and
                            // a non-empty subdirectory stays because File.delete fails on it.
                            listFiles[i].delete();
                            i++;
                        }
                    }
                }
                // Called after the cleanup, so the returned directory exists even on first use; a
                // mkdirs failure is not checked.
                file.mkdirs();
                return file;
            case 1:
                int stability2 = HorizonCoordinator.$stable;
                // Unlike the panorama directory, existing mesh files are kept.
                File file2 = new File(horizonCoordinator.context.getFilesDir(), "terrain_meshes");
                file2.mkdirs();
                return file2;
            case 2:
                // Modes 2 and up guard against a null coordinator, while modes 0 and 1 read its
                // context directly.
                if (horizonCoordinator != null) {
                    horizonCoordinator.refresh();
                }
                return unit;
            default:
                if (horizonCoordinator != null) {
                    horizonCoordinator.refresh();
                }
                return unit;
        }
    }
}

/*
 * Runs one of three jobs for a LauncherAliasManager, chosen by classId at construction. Variant 0
 * reports whether the package declares both launcher-alias activities. It does so by looking up
 * the free alias component and then the premium one through PackageManager. Variants 1 and 2 build
 * the ComponentName of the free and the premium alias for the manager's package.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.sollazo.mobileobservatorypro.managers.LauncherAliasManager;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class LauncherAliasCheck implements Function0 {
    public final int classId;
    public final LauncherAliasManager manager;

    public LauncherAliasCheck(LauncherAliasManager launcherAliasManager, int classId) {
        this.classId = classId;
        this.manager = launcherAliasManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                LauncherAliasManager launcherAliasManager = this.manager;
                int flags = LauncherAliasManager.defaultFlags;
                PackageManager packageManager = launcherAliasManager.packageManager;
                // Stays false unless both lookups return, so any failure below yields false.
                boolean declared = false;
                try {
                    // The free alias is checked first. If it is not declared, the premium lookup
                    // never runs.
                    packageManager.getActivityInfo((ComponentName) launcherAliasManager.freeAliasComponent.getValue(), 0);
                    packageManager.getActivityInfo((ComponentName) launcherAliasManager.premiumAliasComponent.getValue(), 0);
                    declared = true;
                } catch (PackageManager.NameNotFoundException e) {
                    Timber.Forest forest = Timber.Forest;
                    forest.l("LauncherAliasManager");
                    forest.k(MiscUtils.concat("Launcher aliases are not declared for package: ", launcherAliasManager.packageName));
                } catch (Exception exception) {
                    Timber.Forest forest = Timber.Forest;
                    forest.l("LauncherAliasManager");
                    forest.c("Failed to verify launcher alias declarations", exception);
                }
                return Boolean.valueOf(declared);
            }
            case 1: {
                LauncherAliasManager launcherAliasManager = this.manager;
                int flags = LauncherAliasManager.defaultFlags;
                // Builds a new ComponentName on each call, pairing the manager's packageName with
                // a fixed class name.
                return new ComponentName(launcherAliasManager.packageName, "com.sollazo.mobileobservatorypro.LauncherAliasFree");
            }
            default: {
                LauncherAliasManager launcherAliasManager = this.manager;
                int flags = LauncherAliasManager.defaultFlags;
                return new ComponentName(launcherAliasManager.packageName, "com.sollazo.mobileobservatorypro.LauncherAliasPremium");
            }
        }
    }
}

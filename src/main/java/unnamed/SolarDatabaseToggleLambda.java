/*
 * Invokes one of two database screen composables with a captured enabled flag and toggle callback.
 * Kind 0 chooses SatelliteDatabaseScreen, and any other kind chooses databaseScreen from
 * SolarSystemDatabaseScreenKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewScreenKt;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SolarDatabaseToggleLambda implements Function2 {
    public final int kind;

    public final boolean enabled;

    public final Function0 onToggle;

    public SolarDatabaseToggleLambda(boolean enabled, Function0 onToggle, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (this.kind) {
            case 0:
                // The Integer argument is unboxed and passed on unchanged, without setting bit 0,
                // and the callee's return value becomes this lambda's result; a null Integer
                // throws NullPointerException.
                result = SatelliteDatabaseOverviewScreenKt.SatelliteDatabaseScreen(this.enabled, this.onToggle, (Composer) obj, ((Integer) obj2).intValue());
                break;
            default:
                result = SolarSystemDatabaseScreenKt.databaseScreen(this.enabled, this.onToggle, (Composer) obj, ((Integer) obj2).intValue());
                break;
        }
        return result;
    }
}

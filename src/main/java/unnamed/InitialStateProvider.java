/*
 * Returns a value chosen by an integer mode fixed at construction. Unit is the result for every
 * mode with nothing else to give, including any mode below 0 or above 28. The other modes return
 * the integer 200, a new zero int snapshot state, a new random UUID, a new
 * SavedStateViewModelFactory, the DefaultNavigationBarOverride instance, or what SnapshotStateKt.e
 * gives for Boolean.FALSE or an empty string. Modes 15, 16, 18 and 19 hand fixed strings to
 * Timber.Forest before returning Unit. No state is shared between invocations.
 */
package unnamed;

import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateViewModelFactory;

import com.sollazo.mobileobservatorypro.draw.MenuItemIcon;
import com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class InitialStateProvider implements Function0 {
    public final int mode;

    public InitialStateProvider(int i) {
        this.mode = i;
    }

    public InitialStateProvider(PlanispherePopupViewModel model, int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                Lazy lazy = MenuItemIcon.lazyInstance;
                // Modes 3 and 4 return the boxed Integer 200 rather than Unit, so a caller using
                // these modes must cast the result to Integer.
                return 200;
            case 4:
                Lazy lazy2 = MenuItemIcon.lazyInstance;
                return 200;
            case 5:
                int i2 = MilkyWaySettingsDialogKt.initialValue;
                return unit;
            case 6:
                int i3 = MilkyWaySettingsDialogKt.initialValue;
                return unit;
            case 7:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 8:
                return unit;
            case 9:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 10:
                return unit;
            case 11:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 12:
                // Each call creates a separate int state starting at 0, so two invocations of mode
                // 12 or 26 never share a counter.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 13:
                return SnapshotStateKt.e("");
            case 14:
                return SnapshotStateKt.e("");
            case 15:
                Timber.Forest forest = Timber.Forest;
                forest.l("SolarSystem3D");
                forest.b("Image click not implemented for Solar System 3D");
                return unit;
            case 16:
                Timber.Forest.b("Filter clicked");
                return unit;
            case 17:
                return unit;
            case 18:
                Timber.Forest forest2 = Timber.Forest;
                forest2.l("PlanispherePopupVM");
                forest2.b("Center object requested");
                return unit;
            case 19:
                Timber.Forest forest3 = Timber.Forest;
                forest3.l("PlanispherePopupVM");
                forest3.b("Image zoom requested (not implemented)");
                return unit;
            case 20:
                return unit;
            case 21:
                // Each call gives a new random version 4 UUID, so repeated invocations of mode 21
                // produce different identifiers.
                return UUID.randomUUID();
            case 22:
                return unit;
            case 23:
                return unit;
            case 24:
                return unit;
            case 25:
                return unit;
            case 26:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 27:
                // A new factory is built on every call and nothing is cached.
                return new SavedStateViewModelFactory();
            case 28:
                float f = NavigationBarKt.a;
                // Returns the existing singleton instance rather than creating a new object.
                return DefaultNavigationBarOverride.INSTANCE;
            // Out-of-range modes such as 29 or -1 fall here and yield Unit, the same result as the
            // many explicit Unit cases.
            default:
                return unit;
        }
    }
}

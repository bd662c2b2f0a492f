/*
 * Returns Unit from invoke for every kind. With kind 0 to 6, it first reads the static InfoLines
 * list of CelestialObjectInfoPopupKt; any other kind returns without touching it.
 */
package unnamed;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    /**
     * Kinds 0 through 6 behave the same; only values outside that range skip the read.
     */
    public final int kind;

    public UnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Each variant only reads the popup's static list before returning Unit.
        switch (i) {
            case 0:
                // Reading this non-constant static field makes the JVM initialize
                // CelestialObjectInfoPopupKt if that has not happened yet; the list itself is
                // discarded.
                List list = CelestialObjectInfoPopupKt.InfoLines;
                return unit;
            case 1:
                List list2 = CelestialObjectInfoPopupKt.InfoLines;
                return unit;
            case 2:
                List list3 = CelestialObjectInfoPopupKt.InfoLines;
                return unit;
            case 3:
                List list4 = CelestialObjectInfoPopupKt.InfoLines;
                return unit;
            case 4:
                List list5 = CelestialObjectInfoPopupKt.InfoLines;
                return unit;
            case 5:
                List list6 = CelestialObjectInfoPopupKt.InfoLines;
                return unit;
            case 6:
                List list7 = CelestialObjectInfoPopupKt.InfoLines;
                return unit;
            // Negative kinds and kinds above 6 return here straight away.
            default:
                return unit;
        }
    }
}

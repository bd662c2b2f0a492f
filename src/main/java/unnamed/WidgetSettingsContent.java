/*
 * Freezes the arguments of locationSettingsSection so the section can be re-run from a
 * two-argument function that supplies only the composer. All eight values come from the
 * constructor and stay fixed for the life of the instance, so different flags, location or
 * callbacks need a new instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetSettingsContent implements Function2 {
    /**
     * Each parameter maps to the field of the same name, and swapping showA and showB, or
     * onChangeA and onChangeB, still compiles because each pair shares a type.
     */
    public WidgetSettingsContent(boolean showA, boolean showB, GeoLocation location, boolean enabled, Function1 onChangeA, Function1 onChangeB, Function0 onBack, int changedFlags) {
        this.showA = showA;
        this.showB = showB;
        this.location = location;
        this.enabled = enabled;
        this.onChangeA = onChangeA;
        this.onChangeB = onChangeB;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

   public final boolean showA;

   public final boolean showB;

    /**
     * No null check happens here, so whatever location was captured, including null, is handed to
     * locationSettingsSection on every call.
     */
    public final GeoLocation location;
    public final boolean enabled;
    public final Function1 onChangeA;
    public final Function1 onChangeB;
    public final Function0 onBack;
    public final int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A first argument that is not a Composer throws ClassCastException before the section
        // runs.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Arguments go through in constructor order, with the composer placed before changedFlags.
        // The int second argument is ignored, and the stored flags get bit 0 and go
        // through updateChangedFlags.
        WidgetSettingsScreenKt.locationSettingsSection(this.showA, this.showB, this.location, this.enabled, this.onChangeA, this.onChangeB, this.onBack, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

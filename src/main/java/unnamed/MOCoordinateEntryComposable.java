/*
 * Calls CoordinateEntryContent with the selection, coordinates, edit flags, callbacks and change
 * masks captured at construction, when invoked as a Function2 with a Composer and an Integer, and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Every field feeds one argument of the same call, so each invoke repeats it with identical
 * values.
 */
public final class MOCoordinateEntryComposable implements Function2 {

    public final SkyQualitySelection selectedSelection;
    /**
     * Latitude and longitude are primitive doubles, passed through without rounding or range
     * checks.
     */
    public final double selectedLatitude;
    public final double selectedLongitude;
    public final boolean isEditingEnabled;
    public final boolean isLatitudeEditable;
    public final SkyQualityUnavailableReason skyQualityUnavailableReason;
    /**
     * onSubmit is the only four-argument callback; onDismiss and onConfirm are both Function0, so
     * their order matters as much as the Function1 trio's.
     */
    public final Function4 onSubmit;
    public final Function1 onLatitudeChanged;
    public final Function1 onLongitudeChanged;
    public final Function1 onCoordinateChanged;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    /**
     * changed and changed1 are Compose change masks for the parameters, in the order
     * CoordinateEntryContent declares them.
     */
    public final int changed;
    public final int changed1;

    /**
     * Arguments are stored as given, with no validation; the callbacks and selection are shared
     * with the caller.
     */
    public MOCoordinateEntryComposable(
        SkyQualitySelection selectedSelection,
        double selectedLatitude,
        double selectedLongitude,
        boolean isEditingEnabled,
        boolean isLatitudeEditable,
        SkyQualityUnavailableReason skyQualityUnavailableReason,
        Function4 onSubmit,
        Function1 onLatitudeChanged,
        Function1 onLongitudeChanged,
        Function1 onCoordinateChanged,
        Function0 onDismiss,
        Function0 onConfirm,
        int changed,
        int changed1
    ) {
        this.selectedSelection = selectedSelection;
        this.selectedLatitude = selectedLatitude;
        this.selectedLongitude = selectedLongitude;
        this.isEditingEnabled = isEditingEnabled;
        this.isLatitudeEditable = isLatitudeEditable;
        this.skyQualityUnavailableReason = skyQualityUnavailableReason;
        this.onSubmit = onSubmit;
        this.onLatitudeChanged = onLatitudeChanged;
        this.onLongitudeChanged = onLongitudeChanged;
        this.onCoordinateChanged = onCoordinateChanged;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        // A non-Composer first argument throws ClassCastException; the Integer second argument is
        // unboxed and discarded, so null fails with NullPointerException.
        Composer $composer2 = (Composer) $composer;
        ((Integer) $force).intValue();
        // changed gets the forced bit, and both changed and changed1 go through
        // updateChangedFlags. The three Function1 callbacks sit side by side, so swapping them
        // would still compile.
        MOCoordinateEntryBottomSheetKt.CoordinateEntryContent(
            this.selectedSelection,
            this.selectedLatitude,
            this.selectedLongitude,
            this.isEditingEnabled,
            this.isLatitudeEditable,
            this.skyQualityUnavailableReason,
            this.onSubmit,
            this.onLatitudeChanged,
            this.onLongitudeChanged,
            this.onCoordinateChanged,
            this.onDismiss,
            this.onConfirm,
            $composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        // Unit.INSTANCE stands for the Unit result of the Kotlin lambda type.
        return Unit.INSTANCE;
    }
}

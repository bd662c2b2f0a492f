/*
 * Replays one LocationScreen call. It stores the two strings, seven callbacks and the
 * LocationViewModel, and invoke passes them to LocationScreenKt.LocationScreen with the Composer
 * taken from the first argument. Both branches of the selector switch make the same call with the
 * same arguments, so the selector value does not change what is composed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationScreenComposable implements Function2 {
    public final int selector;
    public final int changedFlags;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function0 onBackClick;
    public final int changedFlags2;
    public final Function0 onSettingsClick;
    public final Function0 onDismiss;
    public final Function0 onAddClick;
    public final LocationViewModel viewModel;
    public final Function0 onRefresh;
    public final String subtitle;
    public final String title;

    /**
     * Arguments arrive in the order LocationScreen takes them, followed by the two changed masks;
     * the selector comes last even though it is assigned first.
     */
    public LocationScreenComposable(String str, String str2, Function0 function0, Function1 function1, Function0 function02, Function1 function12, Function0 function03, LocationViewModel locationViewModel, Function0 function04, Function0 function05, int i, int i2, int i3) {
        this.selector = i3;
        this.title = str;
        this.subtitle = str2;
        this.onBackClick = function0;
        this.onSelect = function1;
        this.onSettingsClick = function02;
        this.onChange = function12;
        this.onRefresh = function03;
        this.viewModel = locationViewModel;
        this.onAddClick = function04;
        this.onDismiss = function05;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changedFlags;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit of changedFlags is set before updateChangedFlags, so a stored 0
                // goes in as 1. changedFlags2 is forwarded as stored.
                LocationScreenKt.LocationScreen(this.title, this.subtitle, this.onBackClick, this.onSelect, this.onSettingsClick, this.onChange, this.onRefresh, this.viewModel, this.onAddClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags2);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Identical to case 0, including the mask handling.
                LocationScreenKt.LocationScreen(this.title, this.subtitle, this.onBackClick, this.onSelect, this.onSettingsClick, this.onChange, this.onRefresh, this.viewModel, this.onAddClick, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags2);
                return unit;
        }
    }
}

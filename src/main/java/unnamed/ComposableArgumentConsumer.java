/*
 * Acts as a family of single-argument callbacks picked by an int branch. Cases 0 through 27 cast
 * their argument to the type that case expects and reference a composable singletons holder, then
 * return Unit. They accept star-map field-of-view options, purchase products, telescope
 * directions, slew rates, time adjustments, tracking modes, numbers, booleans, strings and
 * geolocations. Case 28 casts a navigation transition state and returns Unit. Every other branch
 * reads a HostDefaultProvider from the composition-local scope it is given and returns the result
 * of its a() method.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.HostDefaultProvider;
import androidx.compose.runtime.HostDefaultProviderKt;
import androidx.navigationevent.NavigationEventTransitionState;

import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.core.telescope.model.Direction;
import com.sollazo.core.telescope.model.SlewRate;
import com.sollazo.core.telescope.model.TrackingMode;
import com.sollazo.designsystem.component.ComposableSingletons$TimeControlBarKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeControlButtonsKt;
import com.sollazo.designsystem.component.ComposableSingletons$WheelPickerKt;
import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.premium.presentation.ComposableSingletons$SupporterScreenKt;
import com.sollazo.feature.telescope.presentation.control.ComposableSingletons$TelescopeControlMiniSheetKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$TrackingModeSelectorKt;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$StarmapControlButtonsKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.ComposableSingletons$WidgetSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One instance per branch value; the instance keeps no state besides the branch.
 */
public final class ComposableArgumentConsumer implements Function1 {
    /**
     * Chooses the case in invoke; any value outside 0 to 28, negatives included, takes the default
     * path.
     */
    public final int branch;

    public ComposableArgumentConsumer(int i) {
        this.branch = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object then;
        switch (this.branch) {
            // Cases 0, 1 and 2 behave the same: the cast throws ClassCastException for anything
            // but a StarmapFovOption, getClass throws NullPointerException on null, and otherwise
            // nothing is done with the value.
            case 0:
                ((StarmapFovOption) obj).getClass();
                // Reading the static INSTANCE field makes sure the holder class is initialized;
                // the getClass result is discarded.
                ComposableSingletons$StarmapControlButtonsKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 1:
                ((StarmapFovOption) obj).getClass();
                ComposableSingletons$StarmapControlButtonsKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 2:
                ((StarmapFovOption) obj).getClass();
                ComposableSingletons$StarmapControlButtonsKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            // Cases 3 and 4 check that the argument is a non-null PurchaseProduct and then drop
            // it.
            case 3:
                ((PurchaseProduct) obj).getClass();
                ComposableSingletons$SupporterScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 4:
                ((PurchaseProduct) obj).getClass();
                ComposableSingletons$SupporterScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            // Cases 5 and 6 check a telescope Direction and a SlewRate respectively, both against
            // the mini sheet holder.
            case 5:
                ((Direction) obj).getClass();
                ComposableSingletons$TelescopeControlMiniSheetKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 6:
                ((SlewRate) obj).getClass();
                ComposableSingletons$TelescopeControlMiniSheetKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            // Cases 7 to 11 all take a TimeAdjustment: 7 and 8 reference the time control bar
            // holder, 9 to 11 the time control buttons holder.
            case 7:
                ((TimeAdjustment) obj).getClass();
                ComposableSingletons$TimeControlBarKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 8:
                ((TimeAdjustment) obj).getClass();
                ComposableSingletons$TimeControlBarKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 9:
                ((TimeAdjustment) obj).getClass();
                ComposableSingletons$TimeControlButtonsKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 10:
                ((TimeAdjustment) obj).getClass();
                ComposableSingletons$TimeControlButtonsKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 11:
                ((TimeAdjustment) obj).getClass();
                ComposableSingletons$TimeControlButtonsKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            // Cases 12 and 13 check a TrackingMode and reference the tracking mode selector
            // holder.
            case 12:
                ((TrackingMode) obj).getClass();
                ComposableSingletons$TrackingModeSelectorKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 13:
                ((TrackingMode) obj).getClass();
                ComposableSingletons$TrackingModeSelectorKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            // Cases 14 to 17 unbox an int, so null throws NullPointerException and a non-Number
            // throws ClassCastException; the value is dropped, so inputs of 5 and -3 both yield
            // Unit.
            case 14:
                ((Number) obj).intValue();
                ComposableSingletons$WheelPickerKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 15:
                ((Number) obj).intValue();
                ComposableSingletons$WheelPickerKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 16:
                ((Number) obj).intValue();
                ComposableSingletons$WheelPickerKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 17:
                ((Number) obj).intValue();
                ComposableSingletons$WheelPickerKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            // Cases 18 to 27 go with the widget settings holder: 18 unboxes a float, 19 and 20
            // booleans, 23 an int, 25 and 26 longs, 21, 24 and 27 need a non-null String, and 22 a
            // GeoLocation.
            case 18:
                ((Number) obj).floatValue();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 19:
                ((Boolean) obj).booleanValue();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 20:
                ((Boolean) obj).booleanValue();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 21:
                // The local variable exists only for the null check on the next line; the text is
                // not read further.
                String str = (String) obj;
                str.getClass();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 22:
                ((GeoLocation) obj).getClass();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 23:
                ((Number) obj).intValue();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 24:
                String str2 = (String) obj;
                str2.getClass();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 25:
                ((Number) obj).longValue();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 26:
                ((Number) obj).longValue();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            case 27:
                String str3 = (String) obj;
                str3.getClass();
                ComposableSingletons$WidgetSettingsScreenKt.INSTANCE.getClass();
                then = Unit.INSTANCE;
                break;
            // Unlike the other typed cases there is no null check here, so a null transition state
            // passes the cast and Unit is returned.
            case 28:
                NavigationEventTransitionState transitionState = (NavigationEventTransitionState) obj;
                then = Unit.INSTANCE;
                break;
            default:
                // Looks up the current HostDefaultProvider under the key HostDefaultProviderKt.a;
                // getClass then throws NullPointerException if no provider is present, before a()
                // is called.
                HostDefaultProvider localContext = (HostDefaultProvider) ((CompositionLocalAccessorScope) obj).getCurrentValue(HostDefaultProviderKt.a);
                localContext.getClass();
                // This is the only branch whose result is not Unit.INSTANCE.
                then = localContext.a();
                break;
        }
        return then;
    }
}

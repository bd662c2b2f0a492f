/*
 * Supplies thirty single-argument callbacks, picked by kind, for the Galilean satellites screen,
 * ISS notifications section, location map picker, location pickers and settings, coordinate entry,
 * date picker, horizon editor, navigation drawer and object type selector. Each case casts its
 * argument to the type that caller supplies, dereferences it, and returns Unit without using the
 * value further. An argument of the wrong type fails with ClassCastException, and a null fails
 * with NullPointerException from getClass.
 */
package unnamed;

import com.sollazo.core.domain.model.LocationPriority;
import com.sollazo.designsystem.component.ComposableSingletons$MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODatePickerDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOHorizonEditorKt;
import com.sollazo.designsystem.component.ComposableSingletons$MONavigationDrawerKt;
import com.sollazo.designsystem.component.CoordinateEntryResult;
import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationMapPickerScreenKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationSettingsScreenKt;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.ComposableSingletons$GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.ComposableSingletons$IssNotificationsSectionKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.components.ComposableSingletons$MOObjectTypeSelectorKt;
import com.sollazo.mobileobservatorypro.presentation.location.ComposableSingletons$LocationPickerScreenKt;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Each kind is a no-op callback that only checks its argument's type and nullness.
public final class UnitCallbackDispatch implements Function1 {
    /**
     * Ranges: 0 to 1 Galilean satellites, 2 to 7 ISS notifications, 8 to 15 location map picker,
     * 16 location picker bottom sheet, 17 location picker screen, 18 to 21 location settings, 22
     * to 24 coordinate entry, 25 date picker, 26 horizon editor, 27 to 28 navigation drawer, any
     * other value object type selector.
     */
    public final int kind;

    /**
     * No range check is made; any value above 28 or below 0 yields the String-taking callback of
     * the default case.
     */
    public UnitCallbackDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this same Unit value.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Example: kind 0 given 1.5f returns Unit; given a Double it throws
            // ClassCastException, and given null it throws NullPointerException.
            case 0: {
                ((Float) obj).getClass();
                ComposableSingletons$GalileanSatellitesScreenKt singletons = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
                return unit;
            }
            case 1: {
                // Here the cast comes first and the null check after the holder read, so a wrong
                // type fails on the cast and a null fails at getClass.
                TimeAdjustment adjustment = (TimeAdjustment) obj;
                ComposableSingletons$GalileanSatellitesScreenKt singletons = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
                adjustment.getClass();
                return unit;
            }
            // Cases 2 through 7 mix argument types, Boolean for 2 and 5 and Integer for 3, 4, 6
            // and 7, so kind 2 given an Integer throws ClassCastException.
            case 2: {
                ((Boolean) obj).getClass();
                ComposableSingletons$IssNotificationsSectionKt singletons = ComposableSingletons$IssNotificationsSectionKt.INSTANCE;
                return unit;
            }
            case 3: {
                ((Integer) obj).getClass();
                ComposableSingletons$IssNotificationsSectionKt singletons = ComposableSingletons$IssNotificationsSectionKt.INSTANCE;
                return unit;
            }
            case 4: {
                ((Integer) obj).getClass();
                ComposableSingletons$IssNotificationsSectionKt singletons = ComposableSingletons$IssNotificationsSectionKt.INSTANCE;
                return unit;
            }
            case 5: {
                ((Boolean) obj).getClass();
                ComposableSingletons$IssNotificationsSectionKt singletons = ComposableSingletons$IssNotificationsSectionKt.INSTANCE;
                return unit;
            }
            case 6: {
                ((Integer) obj).getClass();
                ComposableSingletons$IssNotificationsSectionKt singletons = ComposableSingletons$IssNotificationsSectionKt.INSTANCE;
                return unit;
            }
            case 7: {
                ((Integer) obj).getClass();
                ComposableSingletons$IssNotificationsSectionKt singletons = ComposableSingletons$IssNotificationsSectionKt.INSTANCE;
                return unit;
            }
            // Cases 8 through 15 alternate in pairs: even kinds take a String and odd kinds a
            // UserLocation, so swapping two neighbouring kinds changes the accepted type.
            case 8: {
                String text = (String) obj;
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 9: {
                UserLocation location = (UserLocation) obj;
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                location.getClass();
                return unit;
            }
            case 10: {
                String text = (String) obj;
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 11: {
                UserLocation location = (UserLocation) obj;
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                location.getClass();
                return unit;
            }
            case 12: {
                String text = (String) obj;
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 13: {
                UserLocation location = (UserLocation) obj;
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                location.getClass();
                return unit;
            }
            case 14: {
                String text = (String) obj;
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 15: {
                UserLocation location = (UserLocation) obj;
                ComposableSingletons$LocationMapPickerScreenKt singletons = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                location.getClass();
                return unit;
            }
            // Kind 16 takes a String for the location picker bottom sheet.
            case 16: {
                String text = (String) obj;
                ComposableSingletons$LocationPickerBottomSheetKt singletons = ComposableSingletons$LocationPickerBottomSheetKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 17: {
                // Kind 17 casts to GeoLocation, not the UserLocation used by the odd map picker
                // kinds.
                GeoLocation location = (GeoLocation) obj;
                ComposableSingletons$LocationPickerScreenKt singletons = ComposableSingletons$LocationPickerScreenKt.INSTANCE;
                location.getClass();
                return unit;
            }
            // Cases 18, 19 and 21 take a Boolean, while 20 takes a LocationPriority.
            case 18: {
                ((Boolean) obj).getClass();
                ComposableSingletons$LocationSettingsScreenKt singletons = ComposableSingletons$LocationSettingsScreenKt.INSTANCE;
                return unit;
            }
            case 19: {
                ((Boolean) obj).getClass();
                ComposableSingletons$LocationSettingsScreenKt singletons = ComposableSingletons$LocationSettingsScreenKt.INSTANCE;
                return unit;
            }
            case 20: {
                LocationPriority priority = (LocationPriority) obj;
                ComposableSingletons$LocationSettingsScreenKt singletons = ComposableSingletons$LocationSettingsScreenKt.INSTANCE;
                priority.getClass();
                return unit;
            }
            case 21: {
                ((Boolean) obj).getClass();
                ComposableSingletons$LocationSettingsScreenKt singletons = ComposableSingletons$LocationSettingsScreenKt.INSTANCE;
                return unit;
            }
            case 22: {
                // Cases 22 through 24 behave the same way: each accepts a CoordinateEntryResult
                // and returns Unit.
                CoordinateEntryResult result = (CoordinateEntryResult) obj;
                ComposableSingletons$MOCoordinateEntryBottomSheetKt singletons = ComposableSingletons$MOCoordinateEntryBottomSheetKt.INSTANCE;
                result.getClass();
                return unit;
            }
            case 23: {
                CoordinateEntryResult result = (CoordinateEntryResult) obj;
                ComposableSingletons$MOCoordinateEntryBottomSheetKt singletons = ComposableSingletons$MOCoordinateEntryBottomSheetKt.INSTANCE;
                result.getClass();
                return unit;
            }
            case 24: {
                CoordinateEntryResult result = (CoordinateEntryResult) obj;
                ComposableSingletons$MOCoordinateEntryBottomSheetKt singletons = ComposableSingletons$MOCoordinateEntryBottomSheetKt.INSTANCE;
                result.getClass();
                return unit;
            }
            case 25: {
                // Kind 25 takes a LocalDate; any other date type fails the cast.
                LocalDate date = (LocalDate) obj;
                ComposableSingletons$MODatePickerDialogKt singletons = ComposableSingletons$MODatePickerDialogKt.INSTANCE;
                date.getClass();
                return unit;
            }
            case 26: {
                // A null array throws NullPointerException, while an empty array passes and
                // returns Unit.
                float[] values = (float[]) obj;
                ComposableSingletons$MOHorizonEditorKt singletons = ComposableSingletons$MOHorizonEditorKt.INSTANCE;
                values.getClass();
                return unit;
            }
            case 27: {
                // Cases 27 and 28 both take a String for the navigation drawer.
                String text = (String) obj;
                ComposableSingletons$MONavigationDrawerKt singletons = ComposableSingletons$MONavigationDrawerKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 28: {
                String text = (String) obj;
                ComposableSingletons$MONavigationDrawerKt singletons = ComposableSingletons$MONavigationDrawerKt.INSTANCE;
                text.getClass();
                return unit;
            }
            // Reached for kind 29 and every value outside 0 to 28; the argument must be a non-null
            // String.
            default: {
                String text = (String) obj;
                ComposableSingletons$MOObjectTypeSelectorKt singletons = ComposableSingletons$MOObjectTypeSelectorKt.INSTANCE;
                text.getClass();
                return unit;
            }
        }
    }
}

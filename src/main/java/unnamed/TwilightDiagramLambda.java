/*
 * A four-argument callback with two roles picked by the selector. Selectors 0 and 1 come from the
 * first constructor and forward a navigation scope, a back-stack entry, a Composer and an Integer,
 * together with the captured controller, resources, position manager, navigation state, a
 * settings-slot object, a flag and a callback, to the primary or secondary destination content.
 * Selector 2 comes from the second constructor and turns a touch at x, y on a diagram of width by
 * height into a date: x gives the day of the year and y the fraction of that day. It then computes
 * sun events for that date, caching them per day index, and publishes a DiagramTouchState. The
 * three captured MutableStates are shared with the creator and hold the selected day index, the
 * cached event details and the latest touch state.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.JulianDate;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DiagramTouchState;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TouchEventDetails;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

import org.joda.time.DateTimeFieldType;

public final class TwilightDiagramLambda implements Function4 {
    public final Object controllerOrModel;
    public final Object resourcesOrPosition;
    public final Object managerOrSun;
    public final Object navigationOrIndexState;
    public final Object settingsOrDetailsState;
    public final boolean flag;
    public final Object callbackOrTouchState;
    public final int $r8$classId;

    /**
     * i picks branch 0 or 1. The diagram branch reads fields that only the second constructor
     * fills.
     */
    public TwilightDiagramLambda(NavHostController navHostController, Resources resources, JDPositionManager jDPositionManager, AppNavigationState appNavigationState, AppSettingsState appSettingsState, boolean z, Function1 function1, int i) {
        this.$r8$classId = i;
        this.controllerOrModel = navHostController;
        this.resourcesOrPosition = resources;
        this.managerOrSun = jDPositionManager;
        this.navigationOrIndexState = appNavigationState;
        this.settingsOrDetailsState = appSettingsState;
        this.flag = z;
        this.callbackOrTouchState = function1;
    }

    /**
     * Always selector 2. The three MutableStates are read and written on every touch, so their
     * owner sees each update.
     */
    public TwilightDiagramLambda(TwilightDiagramModel twilightDiagramModel, DatePosition datePosition, boolean z, SunObject sunObject, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.$r8$classId = 2;
        this.controllerOrModel = twilightDiagramModel;
        this.resourcesOrPosition = datePosition;
        this.flag = z;
        this.managerOrSun = sunObject;
        this.navigationOrIndexState = mutableState;
        this.settingsOrDetailsState = mutableState2;
        this.callbackOrTouchState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        TouchEventDetails touchEventDetails;
        switch (this.$r8$classId) {
            case 0:
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                Integer num = (Integer) obj4;
                // Branches 0 and 1 pass identical arguments and differ only in the target content
                // function.
                return MobileObservatoryAppKt.primaryDestinationContent((NavHostController) this.controllerOrModel, (Resources) this.resourcesOrPosition, (JDPositionManager) this.managerOrSun, (AppNavigationState) this.navigationOrIndexState, (Function3) this.settingsOrDetailsState, this.flag, (Function1) this.callbackOrTouchState, composable, backStackEntry, composer, num.intValue());
            case 1:
                AnimatedContentScope composable2 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                Integer num2 = (Integer) obj4;
                return MobileObservatoryAppKt.secondaryDestinationContent((NavHostController) this.controllerOrModel, (Resources) this.resourcesOrPosition, (JDPositionManager) this.managerOrSun, (AppNavigationState) this.navigationOrIndexState, (Function3) this.settingsOrDetailsState, this.flag, (Function1) this.callbackOrTouchState, composable2, backStackEntry2, composer2, num2.intValue());
            default:
                float floatValue = ((Float) obj).floatValue();
                float floatValue2 = ((Float) obj2).floatValue();
                float floatValue3 = ((Float) obj3).floatValue();
                float floatValue4 = ((Float) obj4).floatValue();
                // A zero or negative width or height returns early without touching any state,
                // which also avoids dividing by zero below.
                if (floatValue3 <= 0.0f || floatValue4 <= 0.0f) {
                    return Unit.INSTANCE;
                }
                // Clamping maps drags past the edges onto the first or last day and the start or
                // end of the day.
                float touchX = RangesKt.coerceIn(floatValue, 0.0f, floatValue3);
                float touchY = RangesKt.coerceIn(floatValue2, 0.0f, floatValue4);
                int daysPerYear = ((TwilightDiagramModel) this.controllerOrModel).numberOfDaysPerYear;
                // Example: a width of 730, 365 days and x of 100 give 100 / 730 × 365 = 50.0, so
                // day index 50.
                double dayPosition = touchX / floatValue3 * daysPerYear;
                // At x equal to the width the position is 365, and clamping turns that into index
                // 364 so it stays within the days of the year.
                int dayIndex = RangesKt.coerceIn((int) ((float) Math.floor(dayPosition)), 0, daysPerYear - 1);
                // Works on a copy, so the captured DatePosition is never mutated. Two date fields
                // are set to 1 and the time to midnight, and the result's Julian date is the base
                // to which the touched day is added.
                DatePosition datePosition = ((DatePosition) this.resourcesOrPosition).copy();
                datePosition.set(DateTimeFieldType.u, 1);
                datePosition.set(DateTimeFieldType.t, 1);
                datePosition.setTime(0, 0, 0, 0);
                double julianDate = JulianDate.toJulianDate(datePosition);
                // A second copy built the same way supplies the offset at the base instant.
                // Dividing milliseconds by 86400000 gives days, so 3600000 ms becomes about 0.0417
                // day.
                DatePosition datePosition2 = ((DatePosition) this.resourcesOrPosition).copy();
                datePosition2.set(DateTimeFieldType.u, 1);
                datePosition2.set(DateTimeFieldType.t, 1);
                datePosition2.setTime(0, 0, 0, 0);
                double startOffsetDays = datePosition2.getDateTime().a().m(datePosition2.getTimeInMillis()) / 86400000.0d;
                // The whole day number plus the y fraction. For example, y at a quarter of the
                // height adds 0.25 day, or six hours, to base plus day.
                double touchedJulianDate = julianDate + (float) Math.floor(dayPosition) + touchY / floatValue4;
                DatePosition uncorrectedDatePosition = JulianDate.withJulianDate((DatePosition) this.resourcesOrPosition, touchedJulianDate);
                // shift by the difference between the zone offset at the start of the year and at the touched date
                double correctedJulianDate = startOffsetDays - uncorrectedDatePosition.getDateTime().a().m(uncorrectedDatePosition.getTimeInMillis()) / 86400000.0d + touchedJulianDate;
                if (this.flag) {
                    // The flag shifts the result by half a day, which is 12 hours.
                    correctedJulianDate += 0.5d;
                }
                // This position feeds both the sun-event computation and the published touch
                // state.
                DatePosition touchedDatePosition = JulianDate.withJulianDate((DatePosition) this.resourcesOrPosition, correctedJulianDate);
                Integer selectedDay = (Integer) ((MutableState) this.navigationOrIndexState).getValue();
                // Events are recomputed only when the day index differs from the stored one or no
                // details are cached. Drags within the same day reuse the cached details and skip
                // the ten sun computations.
                if (selectedDay == null || selectedDay.intValue() != dayIndex || ((TouchEventDetails) ((MutableState) this.settingsOrDetailsState).getValue()) == null) {
                    DatePosition datePosition3 = touchedDatePosition.copy();
                    Object companion = TouchEventDetails.Companion;
                    // Each event is computed from a copy rather than touchedDatePosition itself.
                    // The last six are the pairs at −18°, −12° and −6°, the standard astronomical,
                    // nautical and civil twilight altitudes, converted to radians. The index and
                    // the details are then stored together, so the next comparison matches.
                    touchEventDetails = new TouchEventDetails(((SunObject) this.managerOrSun).riseSetEvent(datePosition3), ((SunObject) this.managerOrSun).transitEvent(datePosition3), ((SunObject) this.managerOrSun).antiTransitEvent(datePosition3), ((SunObject) this.managerOrSun).riseSetEventAlt(datePosition3), ((SunObject) this.managerOrSun).riseSetEventWithAltitudeAlt(datePosition3, Math.toRadians(-18.0d)), ((SunObject) this.managerOrSun).riseSetEventWithAltitude(datePosition3, Math.toRadians(-18.0d)), ((SunObject) this.managerOrSun).riseSetEventWithAltitudeAlt(datePosition3, Math.toRadians(-12.0d)), ((SunObject) this.managerOrSun).riseSetEventWithAltitude(datePosition3, Math.toRadians(-12.0d)), ((SunObject) this.managerOrSun).riseSetEventWithAltitudeAlt(datePosition3, Math.toRadians(-6.0d)), ((SunObject) this.managerOrSun).riseSetEventWithAltitude(datePosition3, Math.toRadians(-6.0d)));
                    ((MutableState) this.navigationOrIndexState).setValue(Integer.valueOf(dayIndex));
                    ((MutableState) this.settingsOrDetailsState).setValue(touchEventDetails);
                } else {
                    // On this path the condition above guarantees the cached details were non-null
                    // when checked, and getClass enforces that again.
                    touchEventDetails = (TouchEventDetails) ((MutableState) this.settingsOrDetailsState).getValue();
                    touchEventDetails.getClass();
                }
                // Packs the two clamped floats into one long, with x's raw bits in the upper 32
                // and y's in the lower 32. The mask keeps y's sign bit from spreading into x's
                // half. This is the same packing Compose uses for Offset.
                long floatToRawIntBits = (Float.floatToRawIntBits(touchY) & 4294967295L) | ((long) Float.floatToRawIntBits(touchX) << 32);
                MutableState mutableState = (MutableState) this.callbackOrTouchState;
                Offset.Companion offsetCompanion = Offset.Companion;
                // A new DiagramTouchState is published on every touch, even when the day and the
                // details are reused, so observers always get the latest position and date.
                mutableState.setValue(new DiagramTouchState(floatToRawIntBits, touchedDatePosition, touchEventDetails, true, null));
                return Unit.INSTANCE;
        }
    }
}

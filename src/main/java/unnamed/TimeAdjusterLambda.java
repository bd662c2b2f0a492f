/*
 * Collects unrelated small callbacks into one Function1 class, chosen by variant. Variants 0 to 8
 * each pass a fixed signed step to one TimeAdjuster setter, and 18 turns a ZoneId into a
 * TimeZoneResolution. Variants 22 and 27 return an id or key field, 23 and 25 quarter an integer,
 * 26 builds a skeleton_ key, and 28 rebuilds a TopAppBarState from a list. The remaining branches
 * only type-check their argument, read a static, or pass a semantics receiver on; like 0 to 8,
 * they return Unit.
 */
package unnamed;

import androidx.camera.camera2.pipe.Result3A;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.sollazo.domain.model.TimeAdjuster;
import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.events.presentation.models.DayEventsGroup;
import com.sollazo.feature.location.domain.model.TimeZoneResolution;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestObjectUiModel;

import java.time.ZoneId;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class TimeAdjusterLambda implements Function1 {
    /**
     * Picks the branch; the cast inside each branch fixes which argument type invoke accepts.
     */
    public final int variant;

    public TimeAdjusterLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                TimeAdjuster timeAdjuster = (TimeAdjuster) obj;
                // Steps by case: 0 passes -1.0 to setLatitude, 1 passes -1.0 to setLongitude, 2
                // passes -1 to setResolution and 3 passes -7.0 to setElevation. Cases 4 to 8 pass
                // +1.0, +1.0, +1.0, +1 and +7.0 to setElevation, setLatitude, setLongitude,
                // setResolution and setElevation in that order.
                TimeAdjustment.MinusHour minusHour = TimeAdjustment.MinusHour.INSTANCE;
                // getClass here only forces a NullPointerException on a null argument before the
                // setter runs.
                timeAdjuster.getClass();
                timeAdjuster.setLatitude(-1.0d);
                break;
            }
            case 1: {
                TimeAdjuster timeAdjuster = (TimeAdjuster) obj;
                TimeAdjustment.MinusMinute minusMinute = TimeAdjustment.MinusMinute.INSTANCE;
                timeAdjuster.getClass();
                timeAdjuster.setLongitude(-1.0d);
                break;
            }
            case 2: {
                TimeAdjuster timeAdjuster = (TimeAdjuster) obj;
                TimeAdjustment.MinusMonth minusMonth = TimeAdjustment.MinusMonth.INSTANCE;
                timeAdjuster.getClass();
                timeAdjuster.setResolution(-1);
                break;
            }
            case 3: {
                TimeAdjuster timeAdjuster = (TimeAdjuster) obj;
                TimeAdjustment.MinusWeek minusWeek = TimeAdjustment.MinusWeek.INSTANCE;
                timeAdjuster.getClass();
                timeAdjuster.setElevation(-7.0d);
                break;
            }
            case 4: {
                TimeAdjuster timeAdjuster = (TimeAdjuster) obj;
                TimeAdjustment.PlusDay plusDay = TimeAdjustment.PlusDay.INSTANCE;
                timeAdjuster.getClass();
                timeAdjuster.setElevation(1.0d);
                break;
            }
            case 5: {
                TimeAdjuster timeAdjuster = (TimeAdjuster) obj;
                TimeAdjustment.PlusHour plusHour = TimeAdjustment.PlusHour.INSTANCE;
                timeAdjuster.getClass();
                timeAdjuster.setLatitude(1.0d);
                break;
            }
            case 6: {
                TimeAdjuster timeAdjuster = (TimeAdjuster) obj;
                TimeAdjustment.PlusMinute plusMinute = TimeAdjustment.PlusMinute.INSTANCE;
                timeAdjuster.getClass();
                timeAdjuster.setLongitude(1.0d);
                break;
            }
            case 7: {
                TimeAdjuster timeAdjuster = (TimeAdjuster) obj;
                TimeAdjustment.PlusMonth plusMonth = TimeAdjustment.PlusMonth.INSTANCE;
                timeAdjuster.getClass();
                timeAdjuster.setResolution(1);
                break;
            }
            case 8: {
                TimeAdjuster timeAdjuster = (TimeAdjuster) obj;
                TimeAdjustment.PlusWeek plusWeek = TimeAdjustment.PlusWeek.INSTANCE;
                timeAdjuster.getClass();
                timeAdjuster.setElevation(7.0d);
                break;
            }
            // A type check only: the argument is cast and null-checked, then Unit is returned.
            // Cases 10 to 12, 19 to 21 and 24 do likewise.
            case 9:
                ((Float) obj).getClass();
                break;
            case 10:
                ((Integer) obj).getClass();
                break;
            case 11:
                ((Float) obj).getClass();
                break;
            case 12:
                ((Integer) obj).getClass();
                break;
            // Reads TimePickerKt.a and does nothing else; case 16 is the same.
            case 13: {
                float pickerDimension = TimePickerKt.a;
                break;
            }
            case 14: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                float pickerDimension = TimePickerKt.a;
                SemanticsPropertiesKt.w(semanticsPropertyReceiver);
                break;
            }
            case 15: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                float pickerDimension = TimePickerKt.a;
                SemanticsPropertiesKt.w(semanticsPropertyReceiver);
                break;
            }
            case 16: {
                float pickerDimension = TimePickerKt.a;
                break;
            }
            case 17: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                KProperty[] delegatedProperties = SemanticsPropertiesKt.a;
                // Hands SemanticsProperties.e to b with Unit as its value.
                semanticsPropertyReceiver.b(SemanticsProperties.e, unit);
                break;
            }
            case 18:
                String id = ((ZoneId) obj).getId();
                id.getClass();
                // Ids for which T matches "Etc/GMT" map to the NoCivilZone singleton; every other
                // id becomes Resolved carrying the id itself.
                return StringsKt.T(id, "Etc/GMT", false) ? TimeZoneResolution.NoCivilZone.INSTANCE : new TimeZoneResolution.Resolved(Objects.requireNonNull(id));
            case 19:
                ((Float) obj).getClass();
                break;
            case 20:
                ((Float) obj).getClass();
                break;
            case 21:
                ((Integer) obj).getClass();
                break;
            case 22:
                return ((TonightsBestObjectUiModel) obj).id;
            case 23:
                // Integer division truncates toward zero, so 7 gives 1 and -7 gives -1; case 25 is
                // identical.
                return Integer.valueOf(((Number) obj).intValue() / 4);
            case 24:
                ((TimeAdjustment) obj).getClass();
                break;
            case 25:
                return Integer.valueOf(((Number) obj).intValue() / 4);
            case 26:
                // Joins the Integer with the literal "skeleton_" through
                // GraphicsHelpers.appendInt.
                return GraphicsHelpers.appendInt((Integer) obj, "skeleton_");
            case 27:
                return ((DayEventsGroup) obj).key;
            case 28:
                final List list = (List) obj;
                // Needs at least three Number elements, read in order as the three constructor
                // arguments; a shorter list throws IndexOutOfBoundsException.
                return new TopAppBarState(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue(), ((Number) list.get(2)).floatValue());
            // Catches every variant above 28 and any negative one, and expects a Result3A
            // argument.
            default:
                ((Result3A) obj).getClass();
                break;
        }
        // The shared Unit result for every branch that breaks out instead of returning.
        return unit;
    }
}

/*
 * Gathers thirty unrelated one-argument conversions behind a single Function1, and the caseIndex
 * given at construction fixes which branch every invoke runs. They turn floats into percentage or
 * decimal labels, equipment records into display names, RA ranges into bounded text conditions,
 * map entries into "key : value" lines and a string into a "dashboard-" prefixed one. Other
 * branches configure a Compose semantics receiver or build a transition. Several branches only
 * check the argument's type or nullness and return Unit.
 */
package unnamed;

import androidx.camera.camera2.pipe.core.Debug;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.work.Data;

import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.mobileobservatorypro.data.service.ConjunctionEncounterObservabilityPolicyKt;
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsDialogKt;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SwitchFunction1 implements Function1 {
    /**
     * Values 0 to 28 pick their own branch; any other value, negatives included, falls to default.
     */
    public final int caseIndex;

    public SwitchFunction1(int i) {
        caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // Stays null unless branch 6 finds a CoroutineDispatcher, so that branch returns null for
        // any other element and for null input.
        CoroutineDispatcher coroutineDispatcher = null;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Example: 10.0 becomes 10.003472222222222.
                double doubleValue = ((Double) obj).doubleValue();
                Set set = ConjunctionEncounterObservabilityPolicyKt.allowedEventTypes;
                // 0.003472222222222222 days = 5 minutes
                return Double.valueOf(doubleValue + 0.003472222222222222d);
            case 1:
                float floatValue = ((Float) obj).floatValue();
                int i2 = ConstellationSettingsDialogKt.zeroIndex;
                // The cast truncates toward zero, so 42.9f gives "42%" and -0.7f gives "0%";
                // branches 2 and 3 repeat this exactly.
                Integer valueOf = Integer.valueOf((int) floatValue);
                StringBuilder sb = new StringBuilder();
                sb.append(valueOf);
                sb.append('%');
                return sb.toString();
            case 2:
                float floatValue2 = ((Float) obj).floatValue();
                int i3 = ConstellationSettingsDialogKt.zeroIndex;
                Integer valueOf2 = Integer.valueOf((int) floatValue2);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(valueOf2);
                sb2.append('%');
                return sb2.toString();
            case 3:
                float floatValue3 = ((Float) obj).floatValue();
                int i4 = ConstellationSettingsDialogKt.zeroIndex;
                Integer valueOf3 = Integer.valueOf((int) floatValue3);
                StringBuilder sb3 = new StringBuilder();
                sb3.append(valueOf3);
                sb3.append('%');
                return sb3.toString();
            case 4:
                // Branches 4, 5 and 18 only cast: a null or matching argument returns Unit, and
                // any other type throws ClassCastException.
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                return unit;
            case 5:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return unit;
            case 6:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                if (element instanceof CoroutineDispatcher) {
                    coroutineDispatcher = (CoroutineDispatcher) element;
                }
                return coroutineDispatcher;
            case 7:
                ((Integer) obj).getClass();
                int i5 = CreateObservationLogScreenKt.DEFAULT_INT;
                return unit;
            case 8:
                Equipment.Telescope telescope = (Equipment.Telescope) obj;
                String str = telescope.brand;
                // A non-null brand goes to GraphicsHelpers.concatThree with a single space and the
                // name, while a null brand returns the name alone; branches 9, 11, 12 and 13
                // follow the same rule.
                return str != null ? GraphicsHelpers.concatThree(str, " ", telescope.name) : telescope.name;
            case 9:
                Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) obj;
                String str2 = eyepiece.brand;
                return str2 != null ? GraphicsHelpers.concatThree(str2, " ", eyepiece.name) : eyepiece.name;
            case 10:
                Equipment.Binoculars binoculars = (Equipment.Binoculars) obj;
                String str3 = binoculars.brand;
                // Unlike the other equipment branches, a null brand still yields the size part,
                // and a present brand gets its trailing space here through concat.
                String str4 = "";
                if (str3 != null) {
                    str4 = str3.concat(" ");
                }
                return GraphicsHelpers.concatFive(str4, binoculars.name, " (", binoculars.describeSize(), ")");
            case 11:
                Equipment.Camera camera = (Equipment.Camera) obj;
                String str5 = camera.brand;
                return str5 != null ? GraphicsHelpers.concatThree(str5, " ", camera.name) : camera.name;
            case 12:
                Equipment.Filter filter = (Equipment.Filter) obj;
                String str6 = filter.brand;
                return str6 != null ? GraphicsHelpers.concatThree(str6, " ", filter.name) : filter.name;
            case 13:
                Equipment.Mount mount = (Equipment.Mount) obj;
                String str7 = mount.brand;
                return str7 != null ? GraphicsHelpers.concatThree(str7, " ", mount.name) : mount.name;
            case 14:
                String str9 = (String) obj;
                str9.getClass();
                // Example: "home" gives "dashboard-home"; a null string throws
                // NullPointerException at getClass().
                return "dashboard-".concat(str9);
            case 15:
                Map.Entry entry = (Map.Entry) obj;
                Data.Companion companion = Data.Companion;
                entry.getClass();
                String str8 = (String) entry.getKey();
                Object value = entry.getValue();
                // Object arrays are expanded, so key "ids" with {1, 2} gives "ids : [1, 2]"; other
                // values use string concatenation, where null prints as "null".
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    value.getClass();
                }
                return str8 + " : " + value;
            case 16:
                Object[] objArr = new Object[2];
                ClosedRange range = (ClosedFloatingPointRange) obj;
                DataBaseDeepSkyHelper.Companion deepSkyCompanion = DataBaseDeepSkyHelper.companion;
                range.getClass();
                // Locale.US keeps a period as the decimal separator on every device, e.g.
                // 10.5..20.0 gives "(RA >= 10.500000000000 AND RA <= 20.000000000000)"; branch 17
                // builds the same text.
                Locale locale = Locale.US;
                objArr[0] = range.getStart();
                objArr[1] = range.getEndInclusive();
                return String.format(locale, "(RA >= %.12f AND RA <= %.12f)", Arrays.copyOf(objArr, 2));
            case 17:
                Object[] objArr2 = new Object[2];
                ClosedRange range2 = (ClosedFloatingPointRange) obj;
                DataBaseStarsHelper.Companion starsCompanion = DataBaseStarsHelper.companion;
                range2.getClass();
                Locale locale2 = Locale.US;
                objArr2[0] = range2.getStart();
                objArr2[1] = range2.getEndInclusive();
                return String.format(locale2, "(RA >= %.12f AND RA <= %.12f)", Arrays.copyOf(objArr2, 2));
            case 18:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                return unit;
            case 19:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                float f = DatePickerKt.a;
                // Branches 21 and 23 make the same SemanticsPropertiesKt.h call on their receiver.
                SemanticsPropertiesKt.h(semanticsPropertyReceiver2);
                return unit;
            case 20:
                Integer num = (Integer) obj;
                // Returns the same Integer; intValue() only forces a NullPointerException for
                // null.
                num.intValue();
                float f2 = DatePickerKt.a;
                return num;
            case 21:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                float f3 = DatePickerKt.a;
                SemanticsPropertiesKt.h(semanticsPropertyReceiver3);
                return unit;
            case 22:
                // Branches 22 and 24 build the same ScrollAxisRange from two
                // DefaultValueProvider2(17) instances and false, but hand it to different
                // functions, m and y.
                SemanticsPropertiesKt.m((SemanticsPropertyReceiver) obj, new ScrollAxisRange(new DefaultValueProvider2(17), new DefaultValueProvider2(17), false, 4, null));
                return unit;
            case 23:
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) obj;
                PaddingValuesImpl paddingValuesImpl = DateRangePickerKt.a;
                SemanticsPropertiesKt.h(semanticsPropertyReceiver4);
                return unit;
            case 24:
                SemanticsPropertiesKt.y((SemanticsPropertyReceiver) obj, new ScrollAxisRange(new DefaultValueProvider2(17), new DefaultValueProvider2(17), false, 4, null));
                return unit;
            case 25:
                return Debug.b(obj);
            case 26:
                float floatValue4 = ((Float) obj).floatValue();
                int i6 = DeepSkySettingsDialogKt.DefaultIndex;
                // No locale is given, so the device default decides the separator: 3.14f may give
                // "3.1" or "3,1".
                return String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue4)}, 1));
            case 27:
                float floatValue5 = ((Float) obj).floatValue();
                int i7 = DeepSkySettingsDialogKt.DefaultIndex;
                // Scales 0 to 255 onto 0 to 100 and truncates: 128f gives "50%" and 255f gives
                // "100%".
                return ((int) ((floatValue5 / 255.0f) * 100.0f)) + "%";
            case 28:
                float floatValue6 = ((Float) obj).floatValue();
                int i8 = DeepSkySettingsDialogKt.DefaultIndex;
                // Unlike branch 27, the value is already taken as a percent, so 42.7f gives "42%".
                return ((int) floatValue6) + "%";
            default:
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) obj;
                SwitchFunction1 fadingTransition = DefaultFadingTransitions.a;
                scope.getClass();
                // The scope is only null-checked; the returned transition is built from fixed
                // arguments and does not depend on the input.
                return EnterExitTransitionKt.f(AnimationSpecKt.d(700, 6, null), 2);
        }
    }
}

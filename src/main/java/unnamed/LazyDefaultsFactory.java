/*
 * Produces a value from one of thirty branches chosen by the index given to the constructor,
 * re-running that branch on every invoke. Most branches return a constant, a shared object or
 * Unit, or build a fresh object such as an OkHttpClient or a MutableLiveData, so the
 * object-building indexes give a new instance per call. A few compute their result: they read the
 * clock, check device build properties, look up InputMethodManager fields by reflection, or scan a
 * light curve for its minimum.
 */
package unnamed;

import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.HostDefaultProviderKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.unit.Dp;
import androidx.core.backported.fixes.KnownIssue;
import androidx.core.backported.fixes.KnownIssues;
import androidx.lifecycle.MutableLiveData;

import com.sollazo.designsystem.component.variablestar.LightCurveModelsKt;
import com.sollazo.feature.location.presentation.HorizonEditorDialogKt;
import com.sollazo.mobileobservatorypro.feature.help.data.HelpCommandResolver;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import okhttp3.OkHttpClient;

public final class LazyDefaultsFactory implements Function0 {

    /**
     * Fixed at construction. Values 0 to 28 select their own case, and every other value,
     * including negatives, reaches the default branch, which returns null.
     */
    public final int caseIndex;

    public LazyDefaultsFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        // Exists only so that case 4 can return a typed null.
        ImmLeaksCleaner.Cleaner cleaner = null;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Returns the current local date-time from the system clock at the moment of each
            // call; getClass() acts as a non-null check on it.
            case 0:
                int i2 = HelpCommandResolver.$stable;
                LocalDateTime localDateTimeNow = LocalDateTime.now();
                localDateTimeNow.getClass();
                return localDateTimeNow;
            case 1:
                int i3 = HorizonEditorDialogKt.defaultIndex;
                return unit;
            // Always throws IllegalStateException, so any code that invokes this index gets the
            // exception instead of a value.
            case 2:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = HostDefaultProviderKt.a;
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 3:
                return new OkHttpClient();
            case 4:
                return cleaner;
            case 5:
                ImmLeaksCleaner.Companion companion = ImmLeaksCleaner.Companion;
                // Looks up three private InputMethodManager fields by name and makes each
                // accessible. ValidCleaner receives them in the order mH, mServedView,
                // mNextServedView, which differs from the lookup order. Only NoSuchFieldException
                // is caught; if any field is absent, the result is FailedInitialization.INSTANCE.
                try {
                    Field declaredField = InputMethodManager.class.getDeclaredField("mServedView");
                    declaredField.setAccessible(true);
                    Field declaredField2 = InputMethodManager.class.getDeclaredField("mNextServedView");
                    declaredField2.setAccessible(true);
                    Field declaredField3 = InputMethodManager.class.getDeclaredField("mH");
                    declaredField3.setAccessible(true);
                    return new ImmLeaksCleaner.ValidCleaner(declaredField3, declaredField, declaredField2);
                } catch (NoSuchFieldException unused) {
                    return ImmLeaksCleaner.FailedInitialization.INSTANCE;
                }
            case 6:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = InspectionTablesKt.a;
                // Cases 6, 28 and the default each name a static holder but still return null.
                return null;
            case 7:
                HorizontalAlignmentLine horizontalAlignmentLine = InteractiveComponentSizeKt.a;
                return Boolean.TRUE;
            case 8:
                HorizontalAlignmentLine horizontalAlignmentLine2 = InteractiveComponentSizeKt.a;
                // 48 dp wrapped as a Dp value object.
                return new Dp(48.0f);
            // Indexes 9, 10 and 11 each build a separate, empty MutableLiveData on every call,
            // with no initial value set.
            case 9:
                return new MutableLiveData();
            case 10:
                return new MutableLiveData();
            case 11:
                return new MutableLiveData();
            case 12:
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                // Indexes 12 to 15 return the shared serializer object for JSON primitive, null,
                // object and array elements respectively. The JsonElementSerializer read before
                // each does not affect the result.
                return JsonPrimitiveSerializer.b;
            case 13:
                JsonElementSerializer jsonElementSerializer2 = JsonElementSerializer.INSTANCE;
                return JsonNullSerializer.b;
            case 14:
                JsonElementSerializer jsonElementSerializer3 = JsonElementSerializer.INSTANCE;
                return JsonObjectSerializer.b;
            case 15:
                JsonElementSerializer jsonElementSerializer4 = JsonElementSerializer.INSTANCE;
                return JsonArraySerializer.b;
            case 16:
                KnownIssue knownIssue = KnownIssues.a;
                // Indexes 16 and 17 compare Build.BRAND exactly and case-sensitively and return a
                // boxed Boolean.
                return Build.BRAND.equals("robolectric");
            case 17:
                KnownIssue knownIssue2 = KnownIssues.a;
                return Build.BRAND.equals("google");
            case 18:
                KnownIssue knownIssue3 = KnownIssues.a;
                Build.BRAND.equals("google");
                // True only when Build.PRODUCT equals one of the four listed names; the set is
                // rebuilt on every call.
                return Boolean.valueOf(SetsKt.setOf((Object[]) new String[]{"frankel", "blazer", "mustang", "rango"}).contains(Build.PRODUCT));
            case 19:
                // Indexes 19 to 26 all return Unit.
                int i4 = LandscapeSettingsDialogKt.defaultIndex;
                return unit;
            case 20:
                int i5 = LandscapeSettingsDialogKt.defaultIndex;
                return unit;
            case 21:
                LazyLayoutItemAnimation.Companion companion2 = LazyLayoutItemAnimation.Companion;
                return unit;
            case 22:
                return unit;
            case 23:
                return unit;
            case 24:
                return unit;
            case 25:
                return unit;
            case 26:
                return unit;
            case 27:
                // Samples one period of the light curve and returns the phase of its minimum value
                List fourierHarmonics = LightCurveModelsKt.getFOURIER_HARMONICS();
                Double dValueOf = Double.valueOf(0.0d);
                int i6 = 4096;
                double dFourierSeries = Double.POSITIVE_INFINITY;
                for (int i7 = 0; i7 < i6; i7++) {
                    // Example: sample 1024 gives phase 1024 / 4096.0 = 0.25. Phases run from 0 up
                    // to 4095/4096 and never reach 1.
                    double d = i7 / 4096.0;
                    double dFourierSeries2 = LightCurveModelsKt.fourierSeries(d, LightCurveModelsKt.getFOURIER_HARMONICS());
                    // Strict less-than keeps the earliest phase when samples tie. Because the
                    // starting value is positive infinity, any finite first sample replaces it; if
                    // every sample were NaN, the result would stay 0.0.
                    if (dFourierSeries2 < dFourierSeries) {
                        dFourierSeries = dFourierSeries2;
                        dValueOf = Double.valueOf(d);
                    }
                }
                return dValueOf;
            case 28:
                LocalActivityResultRegistryOwner localActivityResultRegistryOwner = LocalActivityResultRegistryOwner.INSTANCE;
                return null;
            default:
                LocalFullyDrawnReporterOwner localFullyDrawnReporterOwner = LocalFullyDrawnReporterOwner.INSTANCE;
                return null;
        }
    }
}

/*
 * A no-argument supplier whose mode chooses what to produce. Options include Unit, reflective
 * Method lookups on SQLiteDatabase, a reset of the shared date-time picker state, values built
 * from empty sets, a GoogleMapOptions, two lists of camera SurfaceCombinations, and today's date.
 * The reflective modes 3 and 4 return null instead of throwing. Mode 9 is the only branch that
 * writes to state outside this object. Every other branch either returns a new value or only reads
 * a static field.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.camera.camera2.adapter.GuaranteedConfigurationsUtil;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.google.android.gms.maps.GoogleMapOptions;
import com.sollazo.designsystem.component.GuidedTourOverlayKt;
import com.sollazo.designsystem.state.DateTimePickerState;
import com.sollazo.mobileobservatorypro.feature.help.data.HelpCommandResolver;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StaticValueSupplier implements Function0 {
    public final int mode;

    public StaticValueSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.a;
        // Stays null unless mode 4 finds its method. It is also the result when any lookup step in
        // mode 4 fails.
        Object beginTransactionMethod = null;
        switch (this.mode) {
            case 0:
            case 1:
                return unit;
            case 2: {
                // Reading the field initializes its class.
                Regex regex = FovFrameSettingsContentKt.inputRegex;
                return unit;
            }
            case 3:
                FrameworkSQLiteDatabase.Companion companion = FrameworkSQLiteDatabase.o;
                try {
                    // Looks up a declared no-argument method by name. setAccessible(true) lets the
                    // returned Method be invoked even when it is not public.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    // Any failure, such as the method being absent or access being refused, gives
                    // null. Callers must therefore treat null as "not available".
                    return null;
                }
            case 4:
                // Every exception from this lookup is swallowed, so mode 4 also yields null when
                // the method cannot be found.
                try {
                    FrameworkSQLiteDatabase.o.getClass();
                    Method sessionMethod = (Method) FrameworkSQLiteDatabase.r.getValue();
                    // A null Method from FrameworkSQLiteDatabase.r skips the lookup, and the
                    // result stays null.
                    if (sessionMethod != null) {
                        Class<?> returnType = sessionMethod.getReturnType();
                        if (returnType != null) {
                            // The parameter list must match exactly: int,
                            // SQLiteTransactionListener, int, CancellationSignal. A different
                            // signature throws NoSuchMethodException, which is caught above.
                            beginTransactionMethod = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored) {
                }
                return beginTransactionMethod;
            case 5:
            case 6:
            case 7:
            case 8:
                return unit;
            case 9: {
                // pickerState is a static MutableStateFlow, so this update reaches every collector
                // of the picker state, not just the caller. Title, date, time and onConfirm carry
                // over unchanged.
                MutableStateFlow pickerStateFlow = DateTimePickerState.pickerState;
                DateTimePickerState.PickerState current = (DateTimePickerState.PickerState) pickerStateFlow.getValue();
                // Replaces the state with a copy whose flag is cleared.
                pickerStateFlow.setValue(new DateTimePickerState.PickerState(false, current.title, current.date, current.time, current.onConfirm));
                return unit;
            }
            case 10:
                return unit;
            case 11:
                // Modes 11 and 12 each wrap a new empty set on every call, so two calls never
                // return the same holder.
                return SnapshotStateKt.e(SetsKt.emptySet());
            case 12:
                return SnapshotStateKt.e(SetsKt.emptySet());
            case 13:
                return unit;
            case 14:
                // A new GoogleMapOptions with default settings is created on every call.
                return new GoogleMapOptions();
            case 15:
                return unit;
            case 16:
                return unit;
            case 17:
                return unit;
            case 18:
                return unit;
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                return unit;
            case 22:
                return unit;
            case 23:
                return unit;
            case 24: {
                // The Lazy itself is never used; only the read of GuaranteedConfigurationsUtil.a
                // matters.
                Lazy guaranteedConfigurations = GuaranteedConfigurationsUtil.a;
                ArrayList list = new ArrayList<>();
                SurfaceCombination combination = new SurfaceCombination();
                SurfaceConfig.Companion configs = SurfaceConfig.e;
                SurfaceConfig.ConfigType type = SurfaceConfig.ConfigType.PRIV;
                SurfaceConfig.ConfigSize size1080p = SurfaceConfig.ConfigSize.S1080P_16_9;
                // The combination returned by the helper receives a PRIV 720p 16:9 config and then
                // goes into the list. So the hand-built combination comes first, ahead of the
                // generated entries.
                SurfaceCombination next = SurfaceCombinationHelpers.addConfigAndCommit(combination,
                        SurfaceConfig.Companion.b(configs, type, size1080p), list, combination);
                SurfaceConfig.ConfigSize size720p = SurfaceConfig.ConfigSize.S720P_16_9;
                next.a(SurfaceConfig.Companion.b(configs, type, size720p));
                list.add(next);
                SurfaceConfig.ConfigSize maximum = SurfaceConfig.ConfigSize.MAXIMUM_16_9;
                // List order follows call order. Nine size pairs are added through
                // GuaranteedConfigurationsUtil.a, seven of them with 16:9 first sizes and then two
                // with 4:3 sizes.
                list.addAll(GuaranteedConfigurationsUtil.a(size1080p, maximum));
                SurfaceConfig.ConfigSize uhd = SurfaceConfig.ConfigSize.UHD;
                list.addAll(GuaranteedConfigurationsUtil.a(size1080p, uhd));
                list.addAll(GuaranteedConfigurationsUtil.a(size1080p, SurfaceConfig.ConfigSize.S1440P_16_9));
                list.addAll(GuaranteedConfigurationsUtil.a(size1080p, size1080p));
                list.addAll(GuaranteedConfigurationsUtil.a(size720p, maximum));
                list.addAll(GuaranteedConfigurationsUtil.a(size720p, uhd));
                list.addAll(GuaranteedConfigurationsUtil.a(size720p, size1080p));
                SurfaceConfig.ConfigSize xvga = SurfaceConfig.ConfigSize.X_VGA;
                SurfaceConfig.ConfigSize maximum4x3 = SurfaceConfig.ConfigSize.MAXIMUM_4_3;
                list.addAll(GuaranteedConfigurationsUtil.a(xvga, maximum4x3));
                list.addAll(GuaranteedConfigurationsUtil.a(SurfaceConfig.ConfigSize.S1080P_4_3, maximum4x3));
                return list;
            }
            case 25: {
                Lazy guaranteedConfigurations = GuaranteedConfigurationsUtil.a;
                ArrayList list = new ArrayList<>();
                SurfaceCombination combination = new SurfaceCombination();
                SurfaceConfig.Companion configs = SurfaceConfig.e;
                SurfaceConfig.ConfigType type = SurfaceConfig.ConfigType.PRIV;
                SurfaceConfig.ConfigSize size = SurfaceConfig.ConfigSize.S1080P_16_9;
                // Each later combination starts from the object returned by the previous helper
                // call and gets a PRIV 1080p 16:9 config. The helper then pairs it with 1440p,
                // then with UHD.
                SurfaceCombinationHelpers.addConfigPair(combination, SurfaceConfig.Companion.b(configs, type, size), configs, type, size);
                SurfaceCombination second = SurfaceCombinationHelpers.commitCombination(list, combination);
                second.a(SurfaceConfig.Companion.b(configs, type, size));
                SurfaceCombination third = SurfaceCombinationHelpers.addConfigAndCommit(second,
                        SurfaceConfig.Companion.b(configs, type, SurfaceConfig.ConfigSize.S1440P_16_9), list, second);
                third.a(SurfaceConfig.Companion.b(configs, type, size));
                SurfaceCombination fourth = SurfaceCombinationHelpers.addConfigAndCommit(third,
                        SurfaceConfig.Companion.b(configs, type, SurfaceConfig.ConfigSize.UHD), list, third);
                fourth.a(SurfaceConfig.Companion.b(configs, type, size));
                // The last combination adds a YUV 1080p config alongside PRIV 1080p. Unlike the
                // earlier ones, it is appended to the list directly rather than through a helper.
                SurfaceCombinationHelpers.addConfigPair(fourth, SurfaceConfig.Companion.b(configs, SurfaceConfig.ConfigType.YUV, size), configs, type, size);
                list.add(fourth);
                return list;
            }
            case 26: {
                // overlayPadding is read but not used; the branch returns Unit.
                float padding = GuidedTourOverlayKt.overlayPadding;
                return unit;
            }
            case 27:
                return unit;
            case 28:
                return unit;
            default: {
                int stability = HelpCommandResolver.stabilityFlags;
                // LocalDate.now() uses the system clock and default time zone. The result
                // therefore changes at local midnight and can differ between devices in different
                // zones.
                LocalDate now = LocalDate.now();
                return now;
            }
        }
    }
}

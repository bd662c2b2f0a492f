/*
 * Produces one value per call to invoke, chosen by variant. It may return Unit, a typography or
 * font setting, an empty CreationExtras, a fresh celestial body object, a rail override singleton,
 * a random UUID, a window area controller, or a window layout backend. The window cases load
 * extension components through a class loader and fall back to an empty controller or null when
 * loading fails. The constructor taking a Worker fixes variant 26, whose invoke always throws.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.window.area.EmptyWindowAreaControllerImpl;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.core.BuildConfig;
import androidx.window.core.ConsumerAdapter;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.VerificationMode;
import androidx.window.extensions.area.WindowAreaComponent;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackend;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9;
import androidx.work.Worker;

import com.sollazo.designsystem.theme.AppFont;
import com.sollazo.designsystem.theme.TypeKt;
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject;
import com.sollazo.mobileobservatorypro.astronomy.MarsObject;
import com.sollazo.mobileobservatorypro.astronomy.MercuryObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.NeptuneObject;
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.astronomy.UranusObject;
import com.sollazo.mobileobservatorypro.astronomy.VenusObject;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsViewModel;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    /** Selects which value {@link #invoke()} produces. */
    public final int variant;

    /**
     * Any int is accepted. A value with no matching case reaches the default branch and yields
     * Unit.
     */
    public ProviderFactory(int variant) {
        this.variant = variant;
    }

    /**
     * The worker argument is not stored. This constructor only sets variant 26, so invoke on such
     * an instance throws IllegalStateException.
     */
    public ProviderFactory(Worker worker) {
        this.variant = 26;
    }

    /**
     * Cases 7, 9 to 17, 20, 24 and 25 can build a new object on each call. Cases 6, 8, 18 and 19
     * return the same static instance every time.
     */
    @Override
    public final Object invoke() {
        UUID uuid;
        // Both start null, and cases 24 and 25 treat a null left here as "nothing loaded".
        WindowAreaComponent windowAreaComponent = null;
        int variant = this.variant;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            // Variants 0 to 5 and 21 to 23 return Unit, as does the default branch.
            case 0:
            case 1:
                return unit;
            case 2:
            case 3:
            case 4:
            case 5: {
                // The value read here is not used; the branch still returns Unit.
                int loadMarker = TwilightScreenKt.loadMarker;
                return unit;
            }
            case 6: {
                StaticProvidableCompositionLocal localTypography = TypeKt.LocalTypography;
                return AppFont.OUTFIT;
            }
            case 7: {
                StaticProvidableCompositionLocal materialTypography = TypographyKt.LocalTypography;
                // Passes fifteen nulls for the style slots and the mask 32767, which has its
                // fifteen low bits set. Under the Kotlin default-argument convention, every style
                // therefore takes its default value.
                return new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
            }
            case 8:
                return CreationExtras.Empty.INSTANCE;
            // Cases 9 to 17 each construct a new body object on every call. The $stable value they
            // read is unused.
            case 9: {
                int stable = VisibleObjectsViewModel.$stable;
                return new SunObject();
            }
            case 10: {
                int stable = VisibleObjectsViewModel.$stable;
                return new MoonObject();
            }
            case 11: {
                int stable = VisibleObjectsViewModel.$stable;
                return new MercuryObject();
            }
            case 12: {
                int stable = VisibleObjectsViewModel.$stable;
                return new VenusObject();
            }
            case 13: {
                int stable = VisibleObjectsViewModel.$stable;
                return new MarsObject();
            }
            case 14: {
                int stable = VisibleObjectsViewModel.$stable;
                return new JupiterObject();
            }
            case 15: {
                int stable = VisibleObjectsViewModel.$stable;
                return new SaturnObject();
            }
            case 16: {
                int stable = VisibleObjectsViewModel.$stable;
                return new UranusObject();
            }
            case 17: {
                int stable = VisibleObjectsViewModel.$stable;
                return new NeptuneObject();
            }
            case 18: {
                float railValue = WideNavigationRailKt.a;
                return DefaultWideNavigationRailOverride.INSTANCE;
            }
            case 19: {
                float railValue = WideNavigationRailKt.a;
                return DefaultModalWideNavigationRailOverride.INSTANCE;
            }
            case 20:
                // UUID.randomUUID gives a random version-4 UUID, so each call returns a different
                // value.
                uuid = UUID.randomUUID();
                return uuid;
            case 21:
            case 22:
            case 23:
                return unit;
            case 24:
                // The catch takes any Throwable, so a missing or incompatible extensions library
                // leaves result null and leads to the empty controller instead of crashing.
                try {
                    ClassLoader classLoader = WindowAreaController.a.getClass().getClassLoader();
                    // A null class loader skips loading entirely, which leaves both
                    // windowAreaComponent and result null.
                    if (classLoader != null) {
                        windowAreaComponent = new SafeWindowAreaComponentProvider(classLoader).a();
                        result = windowAreaComponent;
                    }
                } catch (Throwable e) {
                    // The failure is logged only in LOG verification mode; in any other mode it is
                    // silent.
                    if (BuildConfig.a == VerificationMode.LOG) {
                        Log.d(WindowAreaController.b, "Failed to load WindowExtensions");
                    }
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // The real controller needs all three conditions: SDK above 29, a loaded
                // component, and extensions level 3 or higher. For example, SDK 30 with level 2
                // still gets EmptyWindowAreaControllerImpl.
                return (sdkInt <= 29 || result == null || ExtensionsUtil.a() < 3) ? new EmptyWindowAreaControllerImpl() : new WindowAreaControllerImpl(windowAreaComponent);
            case 25: {
                WindowInfoTracker.Companion trackerCompanion = WindowInfoTracker.Companion.a;
                try {
                    // A null loader, a null provider or a null component all leave result null, as
                    // does any Throwable, so callers of case 25 must handle null.
                    ClassLoader layoutClassLoader = WindowInfoTracker.class.getClassLoader();
                    SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider = layoutClassLoader != null ? new SafeWindowLayoutComponentProvider(layoutClassLoader, new ConsumerAdapter(layoutClassLoader)) : null;
                    if (safeWindowLayoutComponentProvider != null) {
                        WindowLayoutComponent layoutComponent = safeWindowLayoutComponentProvider.a();
                        if (layoutComponent != null) {
                            ExtensionWindowBackend.Companion backendCompanion = ExtensionWindowBackend.Companion;
                            ConsumerAdapter consumerAdapter = new ConsumerAdapter(layoutClassLoader);
                            backendCompanion.getClass();
                            // Pick the backend matching the available extensions API level
                            int extensionsLevel = ExtensionsUtil.a();
                            // The checks run from the highest level down. Level 7 takes Api6,
                            // levels 3 to 5 take Api2, and level 0 or below falls to Api0.
                            if (extensionsLevel >= 9) {
                                result = new ExtensionWindowBackendApi9(layoutComponent, consumerAdapter);
                            } else if (extensionsLevel >= 6) {
                                result = new ExtensionWindowBackendApi6(layoutComponent, consumerAdapter);
                            } else if (extensionsLevel >= 2) {
                                result = new ExtensionWindowBackendApi2(layoutComponent, consumerAdapter);
                            } else if (extensionsLevel == 1) {
                                result = new ExtensionWindowBackendApi1(layoutComponent, consumerAdapter);
                            } else {
                                // The Api0 backend is built without the component or the adapter.
                                result = new ExtensionWindowBackendApi0();
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                // Either one of the backends picked above, or null.
                return result;
            }
            case 26:
                // Reached through the Worker constructor or an explicit variant of 26; this case
                // never returns a value.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            default:
                // An unknown variant returns Unit instead of failing.
                return unit;
        }
    }
}

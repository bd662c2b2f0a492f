/*
 * One Function1 that plays one of three roles, chosen by mode, built from two stored callbacks. In
 * modes 0, 3 and 5 it is a disposable-effect body that calls primary on entry and returns an
 * onDispose result wrapping secondary. In modes 1 and 2 it branches on a Boolean or on a
 * location-permission result map. In mode 4 and the default it is a text context-menu action that
 * calls primary and then closes the session unless secondary answers false.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.feature.augmented.presentation.AugmentedSkyViewScreenKt$AugmentedSkyViewScreen$lambda$20$0$$inlined$onDispose$1;
import com.sollazo.feature.planisphere.presentation.PlanisphereScreenKt$PlanisphereScreen$lambda$27$0$$inlined$onDispose$1;
import com.sollazo.feature.skyview.presentation.SkyViewScreenKt$SkyViewScreen$lambda$29$0$$inlined$onDispose$1;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ScreenLifecycleEffectHandler implements Function1 {
    public final Function0 primary;
    /**
     * Depending on mode this is the fallback callback, the dispose callback, or a predicate that
     * may be null in the context-menu modes. The other modes call it without a null check.
     */
    public final Function0 secondary;
    public final int mode;

    public ScreenLifecycleEffectHandler(Function0 primary, Function0 secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        // Starts as true so that a null secondary in the context-menu modes still closes the
        // session.
        boolean shouldClose = true;
        // Stays false when the coarse-location entry is absent.
        boolean coarseGranted = false;
        Unit unit = Unit.INSTANCE;
        Function0 secondary = this.secondary;
        Function0 primary = this.primary;
        switch (mode) {
            case 0:
                ((DisposableEffectScope) p1).getClass();
                Timber.Forest forest = Timber.Forest;
                // The screen name and a message go to Timber before primary runs, so the log entry
                // comes before the entry callback.
                forest.l("AugmentedSkyViewScreen");
                forest.b("Screen entered - calling onEnterScreen()");
                primary.invoke();
                // secondary is not called now. The returned result holds it so that it runs on
                // dispose.
                return new AugmentedSkyViewScreenKt$AugmentedSkyViewScreen$lambda$20$0$$inlined$onDispose$1(secondary);
            case 1:
                if (((Boolean) p1).booleanValue()) {
                    primary.invoke();
                    return unit;
                }
                secondary.invoke();
                return unit;
            case 2:
                Map map = (Map) p1;
                map.getClass();
                // A missing or null entry counts as not granted.
                Boolean bool = (Boolean) map.get("android.permission.ACCESS_FINE_LOCATION");
                boolean fineGranted = bool != null ? bool.booleanValue() : false;
                Boolean coarse = (Boolean) map.get("android.permission.ACCESS_COARSE_LOCATION");
                if (coarse != null) {
                    coarseGranted = coarse.booleanValue();
                }
                // Either permission is enough. For example, {fine=false, coarse=true} calls
                // primary, while a map with neither key, or with both false, calls secondary.
                if (fineGranted || coarseGranted) {
                    primary.invoke();
                    return unit;
                }
                secondary.invoke();
                return unit;
            case 3:
                ((DisposableEffectScope) p1).getClass();
                primary.invoke();
                return new PlanisphereScreenKt$PlanisphereScreen$lambda$27$0$$inlined$onDispose$1(secondary);
            case 4:
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) p1;
                primary.invoke();
                if (secondary != null) {
                    // secondary must return a Boolean here. If it returns false, the menu stays
                    // open even though primary has already run.
                    shouldClose = ((Boolean) secondary.invoke()).booleanValue();
                }
                if (!shouldClose) {
                    return unit;
                }
                textContextMenuSession.close();
                return unit;
            case 5:
                ((DisposableEffectScope) p1).getClass();
                Timber.Forest logger = Timber.Forest;
                logger.l("SkyViewScreen");
                logger.b("Screen entered - calling onEnterScreen()");
                primary.invoke();
                return new SkyViewScreenKt$SkyViewScreen$lambda$29$0$$inlined$onDispose$1(secondary);
            // Same as mode 4, and reached by any mode outside 0–5.
            default:
                TextContextMenuSession menuSession = (TextContextMenuSession) p1;
                primary.invoke();
                if (secondary != null) {
                    shouldClose = ((Boolean) secondary.invoke()).booleanValue();
                }
                if (!shouldClose) {
                    return unit;
                }
                menuSession.close();
                return unit;
        }
    }
}

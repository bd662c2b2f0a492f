/*
 * Acts as a no-argument callback whose only work is to read the INSTANCE field of one of five
 * ComposableSingletons classes, picked by the lambdaId fixed at construction. The value read is
 * dropped and Unit.INSTANCE is returned. The ids fall into contiguous runs per class, so the id
 * decides only which class is touched, not what the call returns.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$SolarSystem3DObjectInfoPopupKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$SkyQualitySummaryCardKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.ComposableSingletons$SkyViewSceneCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$SkyViewSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$SkyViewSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ids map to classes in runs: 0 to 8 the sky-quality summary card, 9 to 14 the sky-view scene
 * card, 15 and 16 the settings bottom sheet, 17 to 19 the settings menu, and 20 onward the 3D
 * object info popup.
 */
public final class SingletonLambdaProvider implements Function0 {
    /**
     * Any value outside 0 to 28, negatives included, goes to the default branch and so touches the
     * same class as ids 20 to 28.
     */
    public final int lambdaId;

    /**
     * Stored without a range check and never changed afterwards.
     */
    public SingletonLambdaProvider(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    /**
     * Takes no input, and every branch returns the same Unit.INSTANCE, so callers cannot tell ids
     * apart by the result.
     */
    @Override
    public final Object invoke() {
        int id = this.lambdaId;
        // Read once before the switch and returned unchanged by every branch.
        Unit unit = Unit.INSTANCE;
        // Each case only reads the singleton instance, which initialises its class.
        switch (id) {
            // Under Java's class-initialization rules, only the first read of a given INSTANCE
            // runs that class's static initializer; later calls for any id in the same run do no
            // more than the read. If that initializer throws, the read fails with
            // ExceptionInInitializerError, and later reads of the class fail with
            // NoClassDefFoundError.
            case 0: {
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 1: {
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 2: {
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 3: {
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 4: {
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 5: {
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 6: {
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 7: {
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            case 8: {
                ComposableSingletons$SkyQualitySummaryCardKt singletons = ComposableSingletons$SkyQualitySummaryCardKt.INSTANCE;
                return unit;
            }
            // First id of the scene-card run: ids 9 to 14 all touch one class, so invoking any of
            // them initializes it for the others as well.
            case 9: {
                ComposableSingletons$SkyViewSceneCardKt singletons = ComposableSingletons$SkyViewSceneCardKt.INSTANCE;
                return unit;
            }
            case 10: {
                ComposableSingletons$SkyViewSceneCardKt singletons = ComposableSingletons$SkyViewSceneCardKt.INSTANCE;
                return unit;
            }
            case 11: {
                ComposableSingletons$SkyViewSceneCardKt singletons = ComposableSingletons$SkyViewSceneCardKt.INSTANCE;
                return unit;
            }
            case 12: {
                ComposableSingletons$SkyViewSceneCardKt singletons = ComposableSingletons$SkyViewSceneCardKt.INSTANCE;
                return unit;
            }
            case 13: {
                ComposableSingletons$SkyViewSceneCardKt singletons = ComposableSingletons$SkyViewSceneCardKt.INSTANCE;
                return unit;
            }
            case 14: {
                ComposableSingletons$SkyViewSceneCardKt singletons = ComposableSingletons$SkyViewSceneCardKt.INSTANCE;
                return unit;
            }
            // Ids 15 and 16 touch the settings bottom-sheet class.
            case 15: {
                ComposableSingletons$SkyViewSettingsBottomSheetKt singletons = ComposableSingletons$SkyViewSettingsBottomSheetKt.INSTANCE;
                return unit;
            }
            case 16: {
                ComposableSingletons$SkyViewSettingsBottomSheetKt singletons = ComposableSingletons$SkyViewSettingsBottomSheetKt.INSTANCE;
                return unit;
            }
            // Ids 17 to 19 touch the settings-menu class, which is a separate class from the one
            // touched by 15 and 16 even though both sit in the same skyview package.
            case 17: {
                ComposableSingletons$SkyViewSettingsMenuKt singletons = ComposableSingletons$SkyViewSettingsMenuKt.INSTANCE;
                return unit;
            }
            case 18: {
                ComposableSingletons$SkyViewSettingsMenuKt singletons = ComposableSingletons$SkyViewSettingsMenuKt.INSTANCE;
                return unit;
            }
            case 19: {
                ComposableSingletons$SkyViewSettingsMenuKt singletons = ComposableSingletons$SkyViewSettingsMenuKt.INSTANCE;
                return unit;
            }
            // From here through the default, ten branches touch the popup class.
            case 20: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
            case 21: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
            case 22: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
            case 23: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
            case 24: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
            case 25: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
            case 26: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
            case 27: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
            case 28: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
            // Repeats the popup branch, so an id of 29 or more, or a negative one, behaves exactly
            // like id 20.
            default: {
                ComposableSingletons$SolarSystem3DObjectInfoPopupKt singletons = ComposableSingletons$SolarSystem3DObjectInfoPopupKt.INSTANCE;
                return unit;
            }
        }
    }
}

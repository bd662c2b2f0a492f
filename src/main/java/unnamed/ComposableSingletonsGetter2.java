/*
 * Maps an integer fixed at construction to one of three holder classes. When invoked as a
 * no-argument Kotlin function, it reads that holder's INSTANCE field and returns Unit. Reading a
 * static field makes the JVM load and initialize the holder class on first access, so the first
 * invoke for a given holder may run that class's static initializer, while later calls only read
 * the field. Nothing read from the holder is returned or kept, and callers always receive
 * Unit.INSTANCE whatever the index.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$CameraPermissionDialogKt;
import com.sollazo.feature.skyview.presentation.ComposableSingletons$CelestialObjectPopupComposeKt;
import com.sollazo.feature.skyview.presentation.ComposableSingletons$CelestialObjectPopupLegacyStyleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Instances differ only by their index. Two instances built with the same index behave
 * identically, and the class carries no other state between calls.
 */
public final class ComposableSingletonsGetter2 implements Function0 {
    /**
     * Selects the branch taken in invoke. It is final and set once, so an instance always targets
     * the same holder. Indexes 0 through 28 have explicit cases, and every other value, including
     * negatives, takes the default branch.
     */
    public final int index;

    public ComposableSingletonsGetter2(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes are grouped by holder. 0 and 1 read the camera permission dialog holder, 2
        // through 19 read the compose-style popup holder, and 20 through 28 plus the default read
        // the legacy-style popup holder. For example, index 5 reads the compose-style holder, and
        // index 40 reaches the legacy-style holder through default.
        switch (this.index) {
            case 0: {
                // Index 0 and index 1 do the same work. Renumbering these cases must still leave
                // each existing index reading the holder its callers were built against.
                ComposableSingletons$CameraPermissionDialogKt singletons = ComposableSingletons$CameraPermissionDialogKt.INSTANCE;
                break;
            }
            case 1: {
                ComposableSingletons$CameraPermissionDialogKt singletons = ComposableSingletons$CameraPermissionDialogKt.INSTANCE;
                break;
            }
            case 2: {
                // This is the first of eighteen indexes, 2 to 19, bound to this holder. Whichever
                // of them runs first in the process triggers the holder's class initialization,
                // and the rest find it already done.
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 3: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 4: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 5: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 6: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 7: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 8: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 9: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 10: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 11: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 12: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 13: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 14: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 15: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 16: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 17: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 18: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 19: {
                ComposableSingletons$CelestialObjectPopupComposeKt singletons = ComposableSingletons$CelestialObjectPopupComposeKt.INSTANCE;
                break;
            }
            case 20: {
                // Indexes 20 through 28 share this holder with the default branch. An index added
                // past 28 without its own case therefore lands on this holder without any error.
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 21: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 22: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 23: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 24: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 25: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 26: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 27: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 28: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            default: {
                // Reached for any index outside 0..28. No exception is raised for an unknown
                // index; it simply reads the legacy-style holder.
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
        }
        // The result does not depend on which holder was read above. Every branch breaks out of
        // the switch and ends here with the shared Unit instance.
        return Unit.INSTANCE;
    }
}

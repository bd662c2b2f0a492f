/*
 * Gives one Function0 class thirty no-argument behaviours, selected by the index set at
 * construction, and each reads the static singleton of a design-system holder class and returns
 * Unit. Reading that static field makes the JVM load and initialize the holder the first time it
 * is used. After that, a call has no visible effect beyond returning Unit. Indices map to holders
 * in contiguous blocks: floating action button, feature info bottom sheet, locked card, locked
 * dialog, icon button, info banner, then navigation drawer.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$MOFABKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOFeatureInfoBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOFeatureLockedCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOFeatureLockedDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOIconButtonKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOInfoBannerKt;
import com.sollazo.designsystem.component.ComposableSingletons$MONavigationDrawerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonAccessor4 implements Function0 {
    /**
     * Fixed by the constructor. Values 0 to 28 select explicit cases, and every other value,
     * negatives included, lands in the default navigation drawer branch.
     */
    public final int caseIndex;

    public ComposableSingletonAccessor4(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    // Every case only touches the singleton holder and returns Unit.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This is the shared return value; the method never returns anything other than Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                // This is the only case that reads a field named INSTANCE; all the others read one
                // named instance. Pointing a case at another holder means checking which spelling
                // that holder exposes.
                ComposableSingletons$MOFABKt singleton = ComposableSingletons$MOFABKt.INSTANCE;
                return unit;
            }
            case 1: {
                // Indices 1 and 2 do exactly the same thing, so either number requests
                // initialization of the bottom sheet holder.
                ComposableSingletons$MOFeatureInfoBottomSheetKt singleton = ComposableSingletons$MOFeatureInfoBottomSheetKt.instance;
                return unit;
            }
            case 2: {
                ComposableSingletons$MOFeatureInfoBottomSheetKt singleton = ComposableSingletons$MOFeatureInfoBottomSheetKt.instance;
                return unit;
            }
            case 3: {
                // Indices 3 and 4 share the locked card holder, and 5 and 6 below share the locked
                // dialog holder, in the same pairwise pattern.
                ComposableSingletons$MOFeatureLockedCardKt singleton = ComposableSingletons$MOFeatureLockedCardKt.instance;
                return unit;
            }
            case 4: {
                ComposableSingletons$MOFeatureLockedCardKt singleton = ComposableSingletons$MOFeatureLockedCardKt.instance;
                return unit;
            }
            case 5: {
                ComposableSingletons$MOFeatureLockedDialogKt singleton = ComposableSingletons$MOFeatureLockedDialogKt.instance;
                return unit;
            }
            case 6: {
                ComposableSingletons$MOFeatureLockedDialogKt singleton = ComposableSingletons$MOFeatureLockedDialogKt.instance;
                return unit;
            }
            case 7: {
                // Fifteen consecutive indices, 7 through 21, all reach the icon button holder.
                // Only the first read of the field ever triggers class initialization, so repeated
                // calls from any of these indices cost no more than a static field load.
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 8: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 9: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 10: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 11: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 12: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 13: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 14: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 15: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 16: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 17: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 18: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 19: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 20: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 21: {
                ComposableSingletons$MOIconButtonKt singleton = ComposableSingletons$MOIconButtonKt.instance;
                return unit;
            }
            case 22: {
                // Index 22 is the only one for the info banner holder. Moving it would shift the
                // drawer block that follows.
                ComposableSingletons$MOInfoBannerKt singleton = ComposableSingletons$MOInfoBannerKt.instance;
                return unit;
            }
            case 23: {
                // From index 23 onward, including the default branch, every index reaches the
                // navigation drawer holder, so any int above 28 behaves exactly like 23.
                ComposableSingletons$MONavigationDrawerKt singleton = ComposableSingletons$MONavigationDrawerKt.instance;
                return unit;
            }
            case 24: {
                ComposableSingletons$MONavigationDrawerKt singleton = ComposableSingletons$MONavigationDrawerKt.instance;
                return unit;
            }
            case 25: {
                ComposableSingletons$MONavigationDrawerKt singleton = ComposableSingletons$MONavigationDrawerKt.instance;
                return unit;
            }
            case 26: {
                ComposableSingletons$MONavigationDrawerKt singleton = ComposableSingletons$MONavigationDrawerKt.instance;
                return unit;
            }
            case 27: {
                ComposableSingletons$MONavigationDrawerKt singleton = ComposableSingletons$MONavigationDrawerKt.instance;
                return unit;
            }
            case 28: {
                ComposableSingletons$MONavigationDrawerKt singleton = ComposableSingletons$MONavigationDrawerKt.instance;
                return unit;
            }
            default: {
                // This branch catches every unlisted index, so constructing the class with an
                // unexpected number never throws; it simply acts as a navigation drawer case.
                ComposableSingletons$MONavigationDrawerKt singleton = ComposableSingletons$MONavigationDrawerKt.instance;
                return unit;
            }
        }
    }
}

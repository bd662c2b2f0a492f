/*
 * Adapts a two-argument Kotlin function call into a direct call on one of several static
 * content-lambda methods held by Compose singleton classes, picked by a fixed variant number.
 * invoke casts the first argument to Composer and the second to Integer, then passes both on
 * unchanged. It returns whatever the selected method returns, so the caller gets the target's
 * result as if it had called the target directly. A single class thus serves many distinct
 * composable content callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MOFeatureLockedCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOFeatureLockedDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOHeroCardSkeletonKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOHorizonEditorKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOHorizonProfileGraphKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOIconButtonKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOInfoBannerKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOLocationMapPreviewKt;
import com.sollazo.designsystem.component.ComposableSingletons$MONavigationDrawerKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOObjectActionsBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOPremiumBadgeKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOPresetButtonKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOProgressIndicatorKt;
import com.sollazo.mobileobservatorypro.presentation.components.ComposableSingletons$MOObjectTypeSelectorKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds no state apart from variant, so each call simply dispatches again and repeated invocations
 * of one instance behave alike.
 */
public final class ComposableSingletonInvoker implements Function2 {
    /**
     * Fixed at construction. Only 0 to 28 have their own target; any other value, whether negative
     * or above 28, routes to the default branch.
     */
    public final int variant;

    public ComposableSingletonInvoker(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // Both casts run before the switch, so a wrong argument type fails with ClassCastException
        // for every variant before any target runs. A null argument passes the cast and reaches
        // the target as null.
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // Within one holder the lambda numbers are not contiguous: the horizon profile graph uses
        // 1, 6 and 7, and the navigation drawer uses 1, 4, 9 and 10. The variant number therefore
        // cannot be derived from the lambda number, and each case has to be matched individually.
        switch (i) {
            // Example: variant 9 calls the icon button holder's contentLambda2 with the same
            // composer and integer and returns its result.
            case 0:
                return ComposableSingletons$MOFeatureLockedCardKt.contentLambda1(composer, integer);
            case 1:
                return ComposableSingletons$MOFeatureLockedCardKt.contentLambda2(composer, integer);
            case 2:
                return ComposableSingletons$MOFeatureLockedDialogKt.contentLambda1(composer, integer);
            case 3:
                return ComposableSingletons$MOHeroCardSkeletonKt.contentLambda1(composer, integer);
            case 4:
                return ComposableSingletons$MOHorizonEditorKt.contentLambda1(composer, integer);
            case 5:
                return ComposableSingletons$MOHorizonProfileGraphKt.contentLambda1(composer, integer);
            case 6:
                return ComposableSingletons$MOHorizonProfileGraphKt.contentLambda6(composer, integer);
            case 7:
                return ComposableSingletons$MOHorizonProfileGraphKt.contentLambda7(composer, integer);
            case 8:
                return ComposableSingletons$MOIconButtonKt.contentLambda1(composer, integer);
            case 9:
                return ComposableSingletons$MOIconButtonKt.contentLambda2(composer, integer);
            case 10:
                return ComposableSingletons$MOIconButtonKt.contentLambda3(composer, integer);
            case 11:
                return ComposableSingletons$MOIconButtonKt.contentLambda6(composer, integer);
            case 12:
                return ComposableSingletons$MOIconButtonKt.contentLambda7(composer, integer);
            case 13:
                return ComposableSingletons$MOIconButtonKt.contentLambda8(composer, integer);
            case 14:
                return ComposableSingletons$MOInfoBannerKt.contentLambda1(composer, integer);
            case 15:
                return ComposableSingletons$MOLocationMapPreviewKt.contentLambda1(composer, integer);
            case 16:
                return ComposableSingletons$MONavigationDrawerKt.contentLambda1(composer, integer);
            case 17:
                return ComposableSingletons$MONavigationDrawerKt.contentLambda4(composer, integer);
            case 18:
                return ComposableSingletons$MONavigationDrawerKt.contentLambda9(composer, integer);
            case 19:
                return ComposableSingletons$MONavigationDrawerKt.contentLambda10(composer, integer);
            case 20:
                return ComposableSingletons$MOObjectActionsBottomSheetKt.contentLambda1(composer, integer);
            case 21:
                return ComposableSingletons$MOObjectActionsBottomSheetKt.contentLambda3(composer, integer);
            case 22:
                return ComposableSingletons$MOObjectTypeSelectorKt.contentLambda1(composer, integer);
            case 23:
                return ComposableSingletons$MOPremiumBadgeKt.contentLambda1(composer, integer);
            case 24:
                return ComposableSingletons$MOPremiumBadgeKt.contentLambda2(composer, integer);
            case 25:
                return ComposableSingletons$MOPremiumBadgeKt.contentLambda4(composer, integer);
            case 26:
                return ComposableSingletons$MOPresetButtonKt.contentLambda1(composer, integer);
            // Variants 27 and 28 and the default all target the progress indicator holder, with
            // contentLambda2, contentLambda3 and contentLambda5 respectively.
            case 27:
                return ComposableSingletons$MOProgressIndicatorKt.contentLambda2(composer, integer);
            case 28:
                return ComposableSingletons$MOProgressIndicatorKt.contentLambda3(composer, integer);
            // Reached by 29 and by any unlisted value, so an unexpected variant draws
            // contentLambda5 rather than failing.
            default:
                return ComposableSingletons$MOProgressIndicatorKt.contentLambda5(composer, integer);
        }
    }
}

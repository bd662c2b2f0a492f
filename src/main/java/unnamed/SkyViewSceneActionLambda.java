/*
 * Renders one of three sky-view pieces as a Function3 of a layout scope, a Composer and an int.
 * Kinds 0 and 1 pass a SkyViewViewModel and two colors to the primary or secondary FAB content
 * inside an AnimatedVisibilityScope. Any other kind passes a String and the same two colors to the
 * scene details save button label inside a RowScope.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.feature.skyview.presentation.SkyViewScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;

import kotlin.jvm.functions.Function3;

public final class SkyViewSceneActionLambda implements Function3 {
    public final int kind;
    /**
     * A SkyViewViewModel for kinds 0 and 1 and a String otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object target;
    public final long colorA;
    public final long colorB;

    /**
     * colorA and colorB keep their argument order and reach every target in that order.
     */
    public SkyViewSceneActionLambda(Object obj, long colorA, long colorB, int kind) {
        this.kind = kind;
        this.target = obj;
        this.colorA = colorA;
        this.colorB = colorB;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                SkyViewViewModel skyViewViewModel = (SkyViewViewModel) this.target;
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                // The int is forwarded unchanged as the last argument.
                int intValue = ((Integer) p3).intValue();
                return SkyViewScreenKt.primaryFabContent(skyViewViewModel, this.colorA, this.colorB, animatedVisibilityScope, composer, intValue);
            }
            case 1: {
                SkyViewViewModel skyViewViewModel = (SkyViewViewModel) this.target;
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return SkyViewScreenKt.secondaryFabContent(skyViewViewModel, this.colorA, this.colorB, animatedVisibilityScope, composer, intValue);
            }
            default: {
                String str = (String) this.target;
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return SceneDetailsBottomSheetKt.saveButtonLabel(str, this.colorA, this.colorB, rowScope, composer, intValue);
            }
        }
    }
}

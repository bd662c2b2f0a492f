/*
 * Adapts five composables that each take two strings to the Function3 shape of a scoped content
 * lambda. invoke casts its first argument to the scope type that the target chosen by kind needs.
 * It forwards both captured strings, the Composer and the boxed changed flags, and returns
 * whatever that target returns.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOFeatureLockedDialogKt;
import com.sollazo.designsystem.component.MOShaderErrorScreenKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.premium.presentation.components.FeatureHighlightItemKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopedContentDispatcher implements Function3 {
    // Selects which scoped composable this lambda renders
    public final int kind;
    /**
     * firstText is passed first and secondText second in every branch.
     */
    public final String firstText;
    public final String secondText;

    public ScopedContentDispatcher(String firstText, String secondText, int kind) {
        this.kind = kind;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        int selectedKind = this.kind;
        String second = this.secondText;
        String first = this.firstText;
        switch (selectedKind) {
            case 0:
                // changedFlags is passed as a boxed Integer; a non-Integer argument fails the
                // cast.
                return EventDetailScreenKt.eclipseObservingGuideCardColumn(first, second, (ColumnScope) scope, (Composer) composer, (Integer) changedFlags);
            case 1:
                return FeatureHighlightItemKt.featureHighlightContent(first, second, (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changedFlags);
            case 2:
                return MOFeatureLockedDialogKt.featureLockedDialogRow(first, second, (RowScope) scope, (Composer) composer, (Integer) changedFlags);
            case 3:
                return MOShaderErrorScreenKt.shaderErrorColumn(first, second, (ColumnScope) scope, (Composer) composer, (Integer) changedFlags);
            default:
                return ObjectListScreenKt.objectListInnerContent(first, second, (Function2) scope, (Composer) composer, (Integer) changedFlags);
        }
    }
}

/*
 * Adapts screenAnimatedContent to the four-argument lambda shape of an AnimatedContent body. The
 * animated scope, a Boolean target value, the Composer and the changed mask arrive as arguments.
 * Everything else, including kind, comes from fields set once in the constructor. The result of
 * screenAnimatedContent is returned as is.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class TonightsBestContent2 implements Function4 {
    public final int kind;
    public final TonightsBestViewModel viewModel;
    public final String title;
    public final String subtitle;
    public final Function0 onRefresh;
    public final Function0 onSelect;
    public final State loadingState;
    /**
     * A stored flag, separate from the Boolean that invoke receives. Both reach the callee: this
     * one in the eighth slot, the argument in the eleventh.
     */
    public final boolean expanded;
    public final MutableState selectedTab;

    /**
     * Constructor order differs from call order. selectedTab and loadingState come second and
     * third here but ninth and seventh in the call, so a new parameter must be placed with care in
     * both lists.
     */
    public TonightsBestContent2(int kind, MutableState selectedTab, State loadingState, TonightsBestViewModel viewModel, String title, String subtitle, Function0 onRefresh, Function0 onSelect, boolean expanded) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.loadingState = loadingState;
        this.expanded = expanded;
        this.selectedTab = selectedTab;
    }

    public final Object invoke(Object scopeObject, Object expandedObject, Object composerObject, Object changedObject) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
        // Unboxing here and for changed throws NullPointerException on a null argument.
        boolean expanded = ((Boolean) expandedObject).booleanValue();
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();

        return TonightsBestScreenKt.screenAnimatedContent(
                this.kind,
                this.viewModel,
                this.title,
                this.subtitle,
                this.onRefresh,
                this.onSelect,
                this.loadingState,
                this.expanded,
                this.selectedTab,
                animatedContentScope,
                expanded,
                composer,
                changed
        );
    }
}

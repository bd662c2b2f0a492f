/*
 * Wraps one of two scoped composables behind a three-argument Kotlin function that takes a scope,
 * a Composer and a changed mask. The two constructors fix the selector and share four untyped
 * slots, one Function slot and one float. invoke casts the slots back, casts the scope to the type
 * its target needs, and returns the target's result.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

// Scoped composable lambda that forwards the scope, composer and changed bits to one of two composables, chosen by selector.

public final class ScopedContentLambda6 implements Function3 {
    public final int selector;
    /**
     * The only float slot. It is passed first in branch 0 and second in the default branch.
     */
    public final float offset;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * Typed as kotlin Function so both a Function1 and a Function2 fit. Each branch casts it to
     * the arity its target takes.
     */
    public final Function callback;

    /**
     * Fixes selector 0. The four Function1 arguments are forwarded in the same order they are
     * stored.
     */
    public ScopedContentLambda6(float itemBottomPadding, EventUiModel isAuthenticated, Function1 onUpdateOptions, Function1 onEditEvent, Function1 onExport, Function1 openGoogleMapsNavigation) {
        this.selector = 0;
        this.offset = itemBottomPadding;
        this.primary = isAuthenticated;
        this.secondary = onUpdateOptions;
        this.tertiary = onEditEvent;
        this.quaternary = onExport;
        this.callback = openGoogleMapsNavigation;
    }

    /**
     * Fixes selector 1, which reaches the default branch. The DrawerState goes to primary and the
     * float to offset.
     */
    public ScopedContentLambda6(DrawerState drawerHeight, float drawerState, Density density, CoroutineScope scope, State content, Function2 scrimColor) {
        this.selector = 1;
        this.primary = drawerHeight;
        this.offset = drawerState;
        this.secondary = density;
        this.tertiary = scope;
        this.quaternary = content;
        this.callback = scrimColor;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                {
                    EventUiModel event = (EventUiModel) this.primary;
                    Function1 firstCallback = (Function1) this.secondary;
                    Function1 secondCallback = (Function1) this.tertiary;
                    Function1 thirdCallback = (Function1) this.quaternary;
                    Function1 fourthCallback = (Function1) this.callback;
                    // The scope argument must be a LazyStaggeredGridItemScope here and a
                    // BoxWithConstraintsScope in the other branch, or the cast throws
                    // ClassCastException.
                    LazyStaggeredGridItemScope itemScope = (LazyStaggeredGridItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return EventDetailScreenKt.eventDetailEventItem(this.offset, event, firstCallback, secondCallback, thirdCallback, fourthCallback, itemScope, composer, changed);
                }
            default:
                {
                    DrawerState drawer = (DrawerState) this.primary;
                    Density density = (Density) this.secondary;
                    CoroutineScope coroutineScope = (CoroutineScope) this.tertiary;
                    State contentState = (State) this.quaternary;
                    Function2 content = (Function2) this.callback;
                    BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Any selector other than 0 lands here. The float is passed second, after the
                    // DrawerState.
                    return MONavigationDrawerKt.invokeRevealBoxContent(drawer, this.offset, density, coroutineScope, contentState, content, boxScope, composer, changed);
                }
        }
    }
}

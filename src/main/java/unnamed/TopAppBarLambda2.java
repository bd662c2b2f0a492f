/*
 * A Composer-taking callback that calls one of three AppBarKt top-app-bar functions again with the
 * arguments captured at construction. Variant 0 uses the large flexible bar, 1 the medium flexible
 * bar, and 2 or any other value the two-rows bar. Each call runs the stored changed flags through
 * RecomposeScopeImplKt.updateChangedFlags and passes defaultBits through as it is. The navigation
 * icon and actions are stored as plain Function and cast back by variant, so the constructor used
 * must match the branch invoke will take.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// The two-rows variant (2) keeps its differently typed slots in the same fields:
// its title lives in content, its navigation icon in title and its actions in actions.
public final class TopAppBarLambda2 implements Function2 {
    public final int variant;
    public final Function2 title;
    public final Modifier modifier;
    /**
     * Typed as Function because it holds a Function2 in variants 0 and 1 and a Function3 in
     * variant 2. The same holds for actions.
     */
    public final Function navigationIcon;
    public final Function actions;
    public final Function3 content;
    public final Alignment.Horizontal horizontalAlignment;
    public final float expandedHeight;
    public final float collapsedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * This first flags word gets bit value 1 set before updateChangedFlags, while changed1 goes
     * through without it. For example, a stored changed of 6 is passed on as 7.
     */
    public final int changed;
    public final int changed1;
    public final int defaultBits;

    /**
     * Constructor for variants 0 and 1, with the variant given last. If 2 or another value is
     * passed, the default branch casts navigationIcon and actions to Function3, so those objects
     * must then be of that type.
     */
    public TopAppBarLambda2(Function2 title, Modifier modifier, Function2 navigationIcon, Function2 actions, Function3 content, Alignment.Horizontal horizontalAlignment, float expandedHeight, float collapsedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1, int defaultBits, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.content = content;
        this.horizontalAlignment = horizontalAlignment;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultBits = defaultBits;
    }

    /**
     * Sets variant to 2 unconditionally, so invoke always takes the default branch and calls
     * TwoRowsTopAppBar_eXZ4JBQ.
     */
    public TopAppBarLambda2(Function3 content, Modifier modifier, Function3 navigationIcon, Function2 title, Function3 actions, Alignment.Horizontal horizontalAlignment, float expandedHeight, float collapsedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1, int defaultBits) {
        this.variant = 2;
        this.content = content;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.title = title;
        this.actions = actions;
        this.horizontalAlignment = horizontalAlignment;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changed1 = this.changed1;
        int changed = this.changed;
        Function actions = this.actions;
        Function navigationIcon = this.navigationIcon;
        switch (variant) {
            case 0:
                {
                    Function2 navigationIconContent = (Function2) navigationIcon;
                    Function2 actionsContent = (Function2) actions;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // The incoming changedObject is unboxed and then discarded, and a null throws
                    // NullPointerException. Only the flags captured at construction reach the bar
                    // function.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    AppBarKt.LargeFlexibleTopAppBar_eXZ4JBQ(title, modifier, navigationIconContent, actionsContent, content, horizontalAlignment, expandedHeight, collapsedHeight, windowInsets, colors, scrollBehavior, composer, updatedChanged, updatedChanged1, defaultBits);
                    return unit;
                }
            case 1:
                {
                    Function2 navigationIconContent = (Function2) navigationIcon;
                    Function2 actionsContent = (Function2) actions;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    AppBarKt.MediumFlexibleTopAppBar_eXZ4JBQ(title, modifier, navigationIconContent, actionsContent, content, horizontalAlignment, expandedHeight, collapsedHeight, windowInsets, colors, scrollBehavior, composer, updatedChanged, updatedChanged1, defaultBits);
                    return unit;
                }
            // Also reached by any variant other than 0 or 1 passed to the first constructor.
            default:
                {
                    Function3 navigationIconContent = (Function3) navigationIcon;
                    Function3 actionsContent = (Function3) actions;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    AppBarKt.TwoRowsTopAppBar_eXZ4JBQ(content, modifier, navigationIconContent, title, actionsContent, horizontalAlignment, expandedHeight, collapsedHeight, windowInsets, colors, scrollBehavior, composer, updatedChanged, updatedChanged1, defaultBits);
                    return unit;
                }
        }
    }
}

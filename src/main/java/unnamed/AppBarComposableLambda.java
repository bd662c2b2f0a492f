/*
 * Stores the arguments of one Material 3 composable call so it can be run later as a two-argument
 * function that takes a Composer. Each of the three constructors fixes variant and fills one
 * shared set of fields. Several of those fields are typed Object because they hold a different
 * type in each variant. invoke switches on variant, casts the shared fields back to their types
 * and calls BottomAppBar, FlexibleBottomAppBar or DrawerSheet. Each call gets the stored values,
 * the Composer it was given, an adjusted changed mask and the unchanged defaults mask.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarComposableLambda implements Function2 {
    /**
     * Set only by the constructor that was used: 0 for the BottomAppBar arguments, 1 for
     * FlexibleBottomAppBar and 2 for DrawerSheet. Because each constructor fixes it, the casts in
     * invoke always match the types that constructor stored.
     */
    public final int variant;
    /**
     * Holds a Function2 in variant 0, an Arrangement.Horizontal in variant 1 and a
     * DrawerPredictiveBackState in variant 2.
     */
    public final Object extraArg;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    /**
     * Holds a PaddingValues in variants 0 and 1 and a Shape in variant 2. behaviorOrProducer
     * likewise holds a BottomAppBarScrollBehavior in variants 0 and 1 and a FloatProducer in
     * variant 2.
     */
    public final Object paddingOrShape;
    public final long containerColor;
    public final long contentColor;
    public final float dimension;
    public final Object behaviorOrProducer;
    public final Function3 content;
    /**
     * changed is adjusted on every invoke, while defaults is passed through as stored, so both
     * keep their constructor values across repeated calls.
     */
    public final int changed;
    public final int defaults;

    public AppBarComposableLambda(Modifier modifier, long j, long j2, PaddingValues paddingValues, Arrangement.Horizontal horizontal, float f, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, Function3 function3, int i, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.paddingOrShape = paddingValues;
        this.extraArg = horizontal;
        this.dimension = f;
        this.windowInsets = windowInsets;
        this.behaviorOrProducer = bottomAppBarScrollBehavior;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    public AppBarComposableLambda(Function3 function3, Modifier modifier, Function2 function2, long j, long j2, float f, PaddingValues paddingValues, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, int i, int i2) {
        this.variant = 0;
        this.content = function3;
        this.modifier = modifier;
        this.extraArg = function2;
        this.containerColor = j;
        this.contentColor = j2;
        this.dimension = f;
        this.paddingOrShape = paddingValues;
        this.windowInsets = windowInsets;
        this.behaviorOrProducer = bottomAppBarScrollBehavior;
        this.changed = i;
        this.defaults = i2;
    }

    public AppBarComposableLambda(DrawerPredictiveBackState drawerPredictiveBackState, WindowInsets windowInsets, Modifier modifier, Shape shape, long j, long j2, float f, FloatProducer floatProducer, Function3 function3, int i, int i2) {
        this.variant = 2;
        this.extraArg = drawerPredictiveBackState;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.paddingOrShape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.dimension = f;
        this.behaviorOrProducer = floatProducer;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object behaviorOrProducer = this.behaviorOrProducer;
        Object paddingOrShape = this.paddingOrShape;
        Object extraArg = this.extraArg;
        switch (i) {
            case 0:
                Function2 function2 = (Function2) extraArg;
                PaddingValues paddingValues = (PaddingValues) paddingOrShape;
                BottomAppBarScrollBehavior bottomAppBarScrollBehavior = (BottomAppBarScrollBehavior) behaviorOrProducer;
                // The low bit is set before updateChangedFlags. A stored changed of 0 becomes 1,
                // and a stored 6 becomes 7, before the conversion.
                AppBarKt.BottomAppBar_qhFBPw4(this.content, this.modifier, function2, this.containerColor, this.contentColor, this.dimension, paddingValues, this.windowInsets, bottomAppBarScrollBehavior, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 1:
                PaddingValues paddingValues2 = (PaddingValues) paddingOrShape;
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) extraArg;
                BottomAppBarScrollBehavior bottomAppBarScrollBehavior2 = (BottomAppBarScrollBehavior) behaviorOrProducer;
                AppBarKt.FlexibleBottomAppBar_wBhsO_E(this.modifier, this.containerColor, this.contentColor, paddingValues2, horizontal, this.dimension, this.windowInsets, bottomAppBarScrollBehavior2, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            // Variant 2 lands here, along with any other value, although no constructor produces
            // one.
            default:
                DrawerPredictiveBackState drawerPredictiveBackState = (DrawerPredictiveBackState) extraArg;
                Shape shape = (Shape) paddingOrShape;
                FloatProducer floatProducer = (FloatProducer) behaviorOrProducer;
                NavigationDrawerKt.DrawerSheet_cm3T3N0(drawerPredictiveBackState, this.windowInsets, this.modifier, shape, this.containerColor, this.contentColor, this.dimension, floatProducer, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
        }
    }
}

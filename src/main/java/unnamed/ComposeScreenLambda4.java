/*
 * Bundles the arguments of one of fourteen composable calls into a single Function2, so that
 * invoking it with a Composer repeats that call. Each constructor records the same set of values:
 * a variant number, a Modifier slot, six general Object slots, two booleans, and the changed and
 * defaults masks. Two constructors take the variant from the caller and the rest fix it. invoke
 * switches on the variant, casts each slot back to the type that variant stored there, passes them
 * with the flags and masks to the matching composable, and returns Unit. The constructor that
 * filled the slots and the case that reads them must agree on every slot's type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.designsystem.component.MOIconButtonKt;
import com.sollazo.designsystem.component.MOIconButtonVariant;
import com.sollazo.domain.model.CelestialObjectInfo;
import com.sollazo.feature.equipment.domain.model.DsoFramingCalculation;
import com.sollazo.feature.equipment.domain.model.FramingObject;
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.components.MenuTileKt;
import com.sollazo.feature.premium.presentation.components.PricingCardKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.DashboardNavigatorInlineContentKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewScreenKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewUiState;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewViewModel;
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sh.calvin.reorderable.ReorderableCollectionItemScope;

/**
 * Instances are immutable because every field is final and set once in a constructor. Invoking the
 * same instance twice repeats the same call with the same captured arguments, and only the
 * Composer passed in differs.
 */
public final class ComposeScreenLambda4 implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 to 12 have their own case, and 13 or any other value
     * falls to the default branch, which calls SunScreen. The constructors that fix it use 2, 3,
     * 4, 7, 8, 9, 10, 11, 12 and 13.
     */
    public final int variant;

    /**
     * Usually holds the callee's Modifier, but it is typed Object because variant 13 stores a
     * TimeControlViewModel here instead. invoke casts it per variant.
     */
    public final Object modifier;
    /**
     * The six Object slots, primary through senary, hold a different type in each variant. For
     * example, variant 8 puts a Bitmap in tertiary and a CelestialObjectInfo in quaternary. Moving
     * a value to another slot in a constructor without changing the matching case in invoke makes
     * that case's cast throw ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * flagA and flagB are passed straight through to the callee, each at the boolean position its
     * signature expects. invoke never casts or alters them.
     */
    public final boolean flagA;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public final boolean flagB;
    public final Object senary;

    /**
     * The Compose changed mask given to the callee. Variants 0 to 2 pass it as is; all others
     * first set its lowest bit and run it through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changed;
    /**
     * The defaults mask is forwarded unchanged in every branch.
     */
    public final int defaults;

    /**
     * Serves both lazy-list variants: the caller passes 5 for a LazyColumn call or 6 for a LazyRow
     * call. For 5, tertiary and quaternary must hold a vertical arrangement and a horizontal
     * alignment; for 6, a horizontal arrangement and a vertical alignment. They are typed Object
     * here and only checked when invoke casts them.
     */
    public ComposeScreenLambda4(Modifier modifier, LazyListState primary, PaddingValues secondary, boolean flagA,
            Object tertiary, Object quaternary, FlingBehavior quinary, boolean flagB, Function1 senary,
            int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.flagA = flagA;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.flagB = flagB;
        this.senary = senary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 7 records an MOIconButton call. The String goes into secondary and the Function0
     * into tertiary, the order case 7 reads them back.
     */
    public ComposeScreenLambda4(ImageVector primary, Function0 tertiary, Modifier modifier, String secondary,
            boolean flagA, MOIconButtonVariant quaternary, boolean flagB, ImageVector quinary, Color senary,
            int changed, int defaults) {
        this.variant = 7;
        this.primary = primary;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.secondary = secondary;
        this.flagA = flagA;
        this.quaternary = quaternary;
        this.flagB = flagB;
        this.quinary = quinary;
        this.senary = senary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 9 records a PricingCard call with the product, a click callback and four strings,
     * the last three placed in quaternary, quinary and senary.
     */
    public ComposeScreenLambda4(PurchaseProduct primary, boolean flagA, String secondary, Function0 tertiary,
            Modifier modifier, boolean flagB, String quaternary, String quinary, String senary,
            int changed, int defaults) {
        this.variant = 9;
        this.primary = primary;
        this.flagA = flagA;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.flagB = flagB;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 8 records a MenuTile call with crossed slots: the Bitmap goes in tertiary and the
     * CelestialObjectInfo in quaternary, which case 8 mirrors.
     */
    public ComposeScreenLambda4(MenuItem primary, Modifier modifier, Integer secondary, CelestialObjectInfo quaternary,
            Bitmap tertiary, boolean flagA, boolean flagB, Function0 quinary, ReorderableCollectionItemScope senary,
            int changed, int defaults) {
        this.variant = 8;
        this.primary = primary;
        this.modifier = modifier;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.tertiary = tertiary;
        this.flagA = flagA;
        this.flagB = flagB;
        this.quinary = quinary;
        this.senary = senary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 10 records a SatelliteDatabaseOverviewScreen call: the UI state, one Function1 and
     * three Function0 callbacks, with the JDPositionManager kept in senary.
     */
    public ComposeScreenLambda4(SatelliteDatabaseOverviewUiState primary, Function1 secondary, Function0 tertiary,
            Function0 quaternary, Function0 quinary, Modifier modifier, boolean flagA, boolean flagB,
            JDPositionManager senary, int changed, int defaults) {
        this.variant = 10;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.senary = senary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Serves both framing-preview variants. The caller passes 0 when primary is a FramingObject
     * (FovFramingPreview3) or 1 when it is a SelectedFramingObject (FovFramingPreview2), which is
     * why primary is typed Object. The calculation goes into quinary and the second Bitmap into
     * quaternary.
     */
    public ComposeScreenLambda4(Object primary, String secondary, Bitmap tertiary, DsoFramingCalculation quinary,
            boolean flagA, Bitmap quaternary, boolean flagB, Context senary, Modifier modifier, int changed,
            int defaults, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quinary = quinary;
        this.flagA = flagA;
        this.quaternary = quaternary;
        this.flagB = flagB;
        this.senary = senary;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 2 records a locationCard call. The three Doubles sit in primary, tertiary and
     * quaternary, the String in secondary, and two Function0 callbacks in quinary and senary.
     */
    public ComposeScreenLambda4(String secondary, Double primary, Double tertiary, Double quaternary, boolean flagA,
            Function0 quinary, Function0 senary, boolean flagB, Modifier modifier, int changed, int defaults) {
        this.variant = 2;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.flagA = flagA;
        this.quinary = quinary;
        this.senary = senary;
        this.flagB = flagB;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 3 records a DashboardNavigatorSearchHeader call, with two Lists in primary and
     * tertiary and three callbacks in quaternary through senary.
     */
    public ComposeScreenLambda4(String secondary, boolean flagA, List primary, List tertiary, boolean flagB,
            Function1 quaternary, Function1 quinary, Function0 senary, Modifier modifier, int changed, int defaults) {
        this.variant = 3;
        this.secondary = secondary;
        this.flagA = flagA;
        this.primary = primary;
        this.tertiary = tertiary;
        this.flagB = flagB;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 12 records a SearchBottomSheet call. Callbacks of arities 0, 1, 1, 2 and 3 go in
     * primary, secondary, tertiary, quaternary and quinary, and the SearchViewModelImpl goes in
     * senary.
     */
    public ComposeScreenLambda4(Function0 primary, Modifier modifier, boolean flagA, boolean flagB,
            Function1 secondary, Function1 tertiary, Function2 quaternary, Function3 quinary,
            SearchViewModelImpl senary, int changed, int defaults) {
        this.variant = 12;
        this.primary = primary;
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 13 records a SunScreen call. This variant has no Modifier, so the modifier slot
     * carries the TimeControlViewModel and the String goes into secondary.
     */
    public ComposeScreenLambda4(Function0 primary, Function1 tertiary, Function0 quaternary, Function2 quinary,
            boolean flagA, boolean flagB, String secondary, SunViewModel senary, TimeControlViewModel modifier,
            int changed, int defaults) {
        this.variant = 13;
        this.primary = primary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.flagA = flagA;
        this.flagB = flagB;
        this.secondary = secondary;
        this.senary = senary;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 11 records a SatelliteDatabaseOverviewRoute call. Here the JDPositionManager is in
     * quinary and the view model in senary, unlike variant 10, which keeps the manager in senary.
     */
    public ComposeScreenLambda4(Function0 primary, Function2 secondary, Function0 tertiary, Function0 quaternary,
            Modifier modifier, boolean flagA, boolean flagB, JDPositionManager quinary,
            SatelliteDatabaseOverviewViewModel senary, int changed, int defaults) {
        this.variant = 11;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.quinary = quinary;
        this.senary = senary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 4 records a Material3 OutlinedIconToggleButton call. flagA is the checked state,
     * primary the Function1 change callback and flagB the enabled state; the shape, colors,
     * border, interaction source and content lambda fill the remaining slots.
     */
    public ComposeScreenLambda4(boolean flagA, Function1 primary, Modifier modifier, boolean flagB, Shape secondary,
            IconToggleButtonColors tertiary, BorderStroke quaternary, MutableInteractionSource quinary,
            Function2 senary, int changed, int defaults) {
        this.variant = 4;
        this.flagA = flagA;
        this.primary = primary;
        this.modifier = modifier;
        this.flagB = flagB;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Expects obj to be the Composer and obj2 a boxed Integer. The Integer is unboxed and then
     * ignored, so a null or non-Integer obj2 throws. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Reading every field into locals once lets each case cast the same few names to that
        // variant's types.
        int code = this.variant;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object modifier = this.modifier;
        Object senary = this.senary;
        Object secondary = this.secondary;
        Object quinary = this.quinary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        switch (code) {
            // Calls FovFramingPreview3 with the framing object, its string, two bitmaps and the
            // calculation. quinary feeds the calculation argument and quaternary the second
            // bitmap, matching how the constructor fills them for variant 0.
            case 0:
                FramingObject framingObject = (FramingObject) primary;
                String str = (String) secondary;
                Bitmap bitmap = (Bitmap) tertiary;
                DsoFramingCalculation dsoFramingCalculation = (DsoFramingCalculation) quinary;
                Bitmap bitmap2 = (Bitmap) quaternary;
                Context context = (Context) senary;
                Modifier modifier2 = (Modifier) modifier;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroCalculatorsScreenKt.FovFramingPreview3(framingObject, str, bitmap, dsoFramingCalculation, this.flagA,
                        bitmap2, this.flagB, context, modifier2, composer, this.changed, this.defaults);
                return unit;
            // Same argument layout as case 0, but primary is cast to SelectedFramingObject, so it
            // must be one whenever the variant is 1.
            case 1:
                SelectedFramingObject selectedFramingObject = (SelectedFramingObject) primary;
                String str2 = (String) secondary;
                Bitmap bitmap3 = (Bitmap) tertiary;
                DsoFramingCalculation dsoFramingCalculation2 = (DsoFramingCalculation) quinary;
                Bitmap bitmap4 = (Bitmap) quaternary;
                Context context2 = (Context) senary;
                Modifier modifier3 = (Modifier) modifier;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroCalculatorsScreenKt.FovFramingPreview2(selectedFramingObject, str2, bitmap3, dsoFramingCalculation2,
                        this.flagA, bitmap4, this.flagB, context2, modifier3, composer2, this.changed, this.defaults);
                return unit;
            // Calls locationCard. flagA goes between the third Double and the first callback, and
            // flagB after both callbacks, matching the callee's parameter order.
            case 2:
                String str3 = (String) secondary;
                Double d = (Double) primary;
                Double d2 = (Double) tertiary;
                Double d3 = (Double) quaternary;
                Function0 function0 = (Function0) quinary;
                Function0 function02 = (Function0) senary;
                Modifier modifier4 = (Modifier) modifier;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CreateObservationLogScreenKt.locationCard(str3, d, d2, d3, this.flagA, function0, function02, this.flagB,
                        modifier4, composer3, this.changed, this.defaults);
                return unit;
            // Calls DashboardNavigatorSearchHeader with flagA after the String and flagB after
            // both Lists.
            case 3:
                String str4 = (String) secondary;
                List list = (List) primary;
                List list2 = (List) tertiary;
                Function1 function1 = (Function1) quaternary;
                Function1 function12 = (Function1) quinary;
                Function0 function03 = (Function0) senary;
                Modifier modifier5 = (Modifier) modifier;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Worked example: with changed equal to 6, the expression passes 6 | 1 = 7 into
                // updateChangedFlags, and its result, not 7 itself, reaches the callee. When the
                // low bit is already set, as in 7, the OR leaves the value unchanged.
                DashboardNavigatorInlineContentKt.DashboardNavigatorSearchHeader(str4, this.flagA, list, list2,
                        this.flagB, function1, function12, function03, modifier5, composer4,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            // Unpacks the toggle-button arguments in the order OutlinedIconToggleButton declares
            // them.
            case 4:
                Function1 function13 = (Function1) primary;
                Modifier modifier6 = (Modifier) modifier;
                Shape shape = (Shape) secondary;
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) tertiary;
                BorderStroke borderStroke = (BorderStroke) quaternary;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) quinary;
                Function2 function2 = (Function2) senary;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                IconButtonKt.OutlinedIconToggleButton(this.flagA, function13, modifier6, this.flagB, shape,
                        iconToggleButtonColors, borderStroke, mutableInteractionSource, function2, composer5,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            // LazyColumn branch: tertiary must be an Arrangement.Vertical and quaternary an
            // Alignment.Horizontal. flagA is passed as reverseLayout and flagB as
            // userScrollEnabled.
            case 5:
                Modifier modifier7 = (Modifier) modifier;
                LazyListState lazyListState = (LazyListState) primary;
                PaddingValues paddingValues = (PaddingValues) secondary;
                Arrangement.Vertical vertical = (Arrangement.Vertical) tertiary;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) quaternary;
                FlingBehavior flingBehavior = (FlingBehavior) quinary;
                Function1 function14 = (Function1) senary;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                LazyDslKt.LazyColumn(modifier7, lazyListState, paddingValues, this.flagA, vertical, horizontal,
                        flingBehavior, this.flagB, function14, composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.defaults);
                return unit;
            // LazyRow branch: the same slots with the axes swapped, tertiary as
            // Arrangement.Horizontal and quaternary as Alignment.Vertical. senary is the Function1
            // that builds the row's content.
            case 6:
                Modifier modifier8 = (Modifier) modifier;
                LazyListState lazyListState2 = (LazyListState) primary;
                PaddingValues paddingValues2 = (PaddingValues) secondary;
                Arrangement.Horizontal horizontal2 = (Arrangement.Horizontal) tertiary;
                Alignment.Vertical vertical2 = (Alignment.Vertical) quaternary;
                FlingBehavior flingBehavior2 = (FlingBehavior) quinary;
                Function1 function15 = (Function1) senary;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                LazyDslKt.LazyRow(modifier8, lazyListState2, paddingValues2, this.flagA, horizontal2, vertical2,
                        flingBehavior2, this.flagB, function15, composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.defaults);
                return unit;
            // Calls MOIconButton_vD7qDfE with two ImageVectors, from primary and quinary, and the
            // MOIconButtonVariant from quaternary.
            case 7:
                ImageVector imageVector = (ImageVector) primary;
                Function0 function04 = (Function0) tertiary;
                Modifier modifier9 = (Modifier) modifier;
                String str5 = (String) secondary;
                MOIconButtonVariant mOIconButtonVariant = (MOIconButtonVariant) quaternary;
                ImageVector imageVector2 = (ImageVector) quinary;
                Color color = (Color) senary;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                MOIconButtonKt.MOIconButton_vD7qDfE(imageVector, function04, modifier9, str5, this.flagA,
                        mOIconButtonVariant, this.flagB, imageVector2, color, composer8,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            // Calls MenuTile, reading the Bitmap back from tertiary and the CelestialObjectInfo
            // from quaternary, as variant 8 stored them. secondary is a boxed Integer passed on as
            // is.
            case 8:
                MenuItem menuItem = (MenuItem) primary;
                Modifier modifier10 = (Modifier) modifier;
                Integer num = (Integer) secondary;
                CelestialObjectInfo celestialObjectInfo = (CelestialObjectInfo) quaternary;
                Bitmap bitmap5 = (Bitmap) tertiary;
                Function0 function05 = (Function0) quinary;
                ReorderableCollectionItemScope reorderableCollectionItemScope = (ReorderableCollectionItemScope) senary;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                MenuTileKt.MenuTile(menuItem, modifier10, num, celestialObjectInfo, bitmap5, this.flagA, this.flagB,
                        function05, reorderableCollectionItemScope, composer9, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.defaults);
                return unit;
            case 9:
                PurchaseProduct purchaseProduct = (PurchaseProduct) primary;
                String str6 = (String) secondary;
                Function0 function06 = (Function0) tertiary;
                Modifier modifier11 = (Modifier) modifier;
                String str7 = (String) quaternary;
                String str8 = (String) quinary;
                String str9 = (String) senary;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The adjusted mask is computed into a local first, which yields the same value as
                // computing it inline in the call.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PricingCardKt.PricingCard(purchaseProduct, this.flagA, str6, function06, modifier11, this.flagB, str7,
                        str8, str9, composer10, changed2, this.defaults);
                return unit;
            // Calls SatelliteDatabaseOverviewScreen with the UI state and four callbacks, taking
            // the JDPositionManager from senary.
            case 10:
                SatelliteDatabaseOverviewUiState satelliteDatabaseOverviewUiState = (SatelliteDatabaseOverviewUiState) primary;
                Function1 function16 = (Function1) secondary;
                Function0 function07 = (Function0) tertiary;
                Function0 function08 = (Function0) quaternary;
                Function0 function09 = (Function0) quinary;
                Modifier modifier12 = (Modifier) modifier;
                JDPositionManager jDPositionManager = (JDPositionManager) senary;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SatelliteDatabaseOverviewScreenKt.SatelliteDatabaseOverviewScreen(satelliteDatabaseOverviewUiState,
                        function16, function07, function08, function09, modifier12, this.flagA, this.flagB,
                        jDPositionManager, composer11, changed3, this.defaults);
                return unit;
            // Calls SatelliteDatabaseOverviewRoute. The manager is read from quinary and the view
            // model from senary, matching the variant-11 constructor rather than variant 10.
            case 11:
                Function0 function010 = (Function0) primary;
                Function2 function2_2 = (Function2) secondary;
                Function0 function011 = (Function0) tertiary;
                Function0 function012 = (Function0) quaternary;
                Modifier modifier13 = (Modifier) modifier;
                JDPositionManager jDPositionManager2 = (JDPositionManager) quinary;
                SatelliteDatabaseOverviewViewModel satelliteDatabaseOverviewViewModel = (SatelliteDatabaseOverviewViewModel) senary;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                SatelliteDatabaseOverviewScreenKt.SatelliteDatabaseOverviewRoute(function010, function2_2, function011,
                        function012, modifier13, this.flagA, this.flagB, jDPositionManager2,
                        satelliteDatabaseOverviewViewModel, composer12, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.defaults);
                return unit;
            // Calls SearchBottomSheet with flagA and flagB placed between the Modifier and the
            // callbacks.
            case 12:
                Function0 function013 = (Function0) primary;
                Modifier modifier14 = (Modifier) modifier;
                Function1 function17 = (Function1) secondary;
                Function1 function18 = (Function1) tertiary;
                Function2 function2_3 = (Function2) quaternary;
                Function3 function3 = (Function3) quinary;
                SearchViewModelImpl searchViewModelImpl = (SearchViewModelImpl) senary;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchBottomSheetKt.SearchBottomSheet(function013, modifier14, this.flagA, this.flagB, function17,
                        function18, function2_3, function3, searchViewModelImpl, composer13,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            // Reached for variant 13 and for any value not handled above. An instance built with
            // some other variant through the two variant-taking constructors also lands here,
            // where its slots are cast to SunScreen's types and a mismatch throws.
            default:
                Function0 function014 = (Function0) primary;
                Function1 function19 = (Function1) tertiary;
                Function0 function015 = (Function0) quaternary;
                Function2 function2_4 = (Function2) quinary;
                String str10 = (String) secondary;
                SunViewModel sunViewModel = (SunViewModel) senary;
                // The modifier slot is cast to TimeControlViewModel because this SunScreen call
                // takes no Modifier.
                TimeControlViewModel timeControlViewModel = (TimeControlViewModel) modifier;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                SunScreenKt.SunScreen(function014, function19, function015, function2_4, this.flagA, this.flagB, str10,
                        sunViewModel, timeControlViewModel, composer14, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.defaults);
                return unit;
        }
    }
}

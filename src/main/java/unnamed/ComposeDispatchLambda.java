/*
 * Stores the arguments of one composable call in a fixed set of generic slots and replays that
 * call when Compose invokes it with a composer. Each constructor writes its arguments into
 * subject, flag, modifier, extra, callback and content in its own order, and sets kind. invoke
 * switches on kind, casts each slot back to the type that branch expects, and passes the values
 * with the stored masks to the target composable. A slot has meaning only together with kind, so
 * each constructor and its invoke branch must agree on which slot holds which argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.component.CelestialObjectPopupLayoutSpec;
import com.sollazo.designsystem.component.MOFeatureLockedCardKt;
import com.sollazo.designsystem.component.MOSegmentedControlKt;
import com.sollazo.designsystem.component.TopBarOverflowMenuKt;
import com.sollazo.feature.equipment.domain.model.FramingObject;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.PhotosSectionKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchResultsListKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Restart lambda that calls one of several composables again, chosen by {@code kind}. */
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Selects the invoke branch. Values 0 to 13 each have a case, and every other value, including
     * the 14 set by the overflow-menu constructor, reaches the default branch. The two general
     * constructors take kind from the caller; the others hard-code it.
     */
    public final int kind;
    /**
     * Generic slot. Its type depends on kind (a FramingObject, a List, a String, a scope, button
     * colors or a callback) and is restored only by the cast in the matching branch, so a
     * mismatched kind throws ClassCastException there.
     */
    public final Object subject;
    /**
     * The one boolean argument of every target. It is passed in the position each target expects,
     * such as enabled, expanded, isLoading or isMoon.
     */
    public final boolean flag;
    /**
     * Usually the target's Modifier, but kind 9 stores its onItemClick function here, which is why
     * the field is typed Object.
     */
    public final Object modifier;
    public final Object extra;
    /**
     * Despite its name, this slot holds non-function values for some kinds: a Set of selected
     * segments for kind 8 and a ColumnConfiguration for kind 9.
     */
    public final Object callback;
    public final Object content;
    /**
     * The changed mask handed back to the target, either as stored or with the low bit forced. For
     * kind 9 it instead holds the spaceBetweenItems integer.
     */
    public final int changed;
    /**
     * Default-argument mask passed as the last argument. For kind 9 it carries the changedFlags
     * value, which that target takes in its final position.
     */
    public final int defaults;

    /**
     * General layout that stores the first Modifier in modifier, the second in extra, the first
     * function in callback and the second in content. It matches the reads in cases 5, 10 and 11,
     * and kind must be one of those for the casts to hold.
     */
    public ComposeDispatchLambda(Object item, boolean flag, Modifier modifier, Modifier itemModifier, Function0 action, Function0 otherAction, int changed, int defaults, int kind) {
        this.kind = kind;
        this.subject = item;
        this.flag = flag;
        this.modifier = modifier;
        this.extra = itemModifier;
        this.callback = action;
        this.content = otherAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * General layout with the callback second and the flag fourth. It matches cases 2 and 7, which
     * read subject, callback, modifier, extra and content in this order.
     */
    public ComposeDispatchLambda(Object subject, Function0 callback, Modifier modifier, boolean flag, Object extra, Object content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.callback = callback;
        this.modifier = modifier;
        this.flag = flag;
        this.extra = extra;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The colors go into subject and the interaction source into extra, because callback and
     * content already hold the click handler and the icon content.
     */
    public ComposeDispatchLambda(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed, int defaults) {
        this.kind = 6; // IconButton
        this.callback = onClick;
        this.modifier = modifier;
        this.flag = enabled;
        this.subject = colors;
        this.extra = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The scope is kept in subject because case 4 calls ExposedDropdownMenu as a member on it, not
     * as a static function.
     */
    public ComposeDispatchLambda(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onDismissRequest, Modifier modifier, ScrollState scrollState, Function3 content, int changed, int defaults) {
        this.kind = 4; // ExposedDropdownMenu
        this.subject = scope;
        this.flag = expanded;
        this.callback = onDismissRequest;
        this.modifier = modifier;
        this.extra = scrollState;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The leading icon goes into content and the click handler into callback. Case 3 reads them
     * back from those slots.
     */
    public ComposeDispatchLambda(String label, boolean enabled, ContextMenuColors contextMenuColors, Modifier modifier, Function3 leadingIcon, Function0 onClick, int changed, int defaults) {
        this.kind = 3; // ContextMenuItem
        this.subject = label;
        this.flag = enabled;
        this.extra = contextMenuColors;
        this.modifier = modifier;
        this.content = leadingIcon;
        this.callback = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second action is parked in subject, the only free Object slot. The default branch reads
     * it back from there as the third argument of TopBarOverflowMenu.
     */
    public ComposeDispatchLambda(boolean expanded, Function0 action, Function0 otherAction, Modifier modifier, Function2 icon, Function4 menuContent, int changed, int defaults) {
        this.kind = 14; // TopBarOverflowMenu
        this.flag = expanded;
        this.callback = action;
        this.subject = otherAction;
        this.modifier = modifier;
        this.extra = icon;
        this.content = menuContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Context goes into extra and the Bitmap into content. Case 0 casts them back from those
     * slots.
     */
    public ComposeDispatchLambda(FramingObject framingObject, boolean flag, Function0 onRemoveFromEquipment, Context context, Modifier modifier, Bitmap bitmap, int changed, int defaults) {
        this.kind = 0; // ShowFramingObjectGridItem
        this.subject = framingObject;
        this.flag = flag;
        this.callback = onRemoveFromEquipment;
        this.extra = context;
        this.modifier = modifier;
        this.content = bitmap;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The selected Set goes into callback, the selection handler into extra and the AnimationSpec
     * into content. Case 8 depends on this exact placement.
     */
    public ComposeDispatchLambda(List segments, Set selected, Function1 onSegmentSelected, Modifier modifier, boolean flag, AnimationSpec animationSpec, int changed, int defaults) {
        this.kind = 8; // MOSegmentedControl
        this.subject = segments;
        this.callback = selected;
        this.extra = onSegmentSelected;
        this.modifier = modifier;
        this.flag = flag;
        this.content = animationSpec;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The three handlers fill callback, extra and content in parameter order. Case 12 passes them
     * to PhotosSection in that same order, after the flag.
     */
    public ComposeDispatchLambda(List photos, boolean isLoading, Function1 firstAction, Function1 secondAction, Function1 thirdAction, Modifier modifier, int changed, int defaults) {
        this.kind = 12; // PhotosSection
        this.subject = photos;
        this.flag = isLoading;
        this.callback = firstAction;
        this.extra = secondAction;
        this.content = thirdAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The click handler goes into extra, loadData into callback and the suggestion String into
     * content. Case 13 restores each from its slot.
     */
    public ComposeDispatchLambda(List results, boolean showDialog, Function1 onResultClick, Modifier modifier, Function0 loadData, String suggestionContext, int changed, int defaults) {
        this.kind = 13; // SearchResultsList
        this.subject = results;
        this.flag = showDialog;
        this.extra = onResultClick;
        this.modifier = modifier;
        this.callback = loadData;
        this.content = suggestionContext;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The title String is held in extra and the popup content in content.
     */
    public ComposeDispatchLambda(CelestialObjectPopupLayoutSpec spec, boolean flag, Modifier modifier, Function0 onDismiss, String title, Function2 content, int changed, int defaults) {
        this.kind = 1; // showTopStripSurface
        this.subject = spec;
        this.flag = flag;
        this.modifier = modifier;
        this.callback = onDismiss;
        this.extra = title;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This target has no defaults mask in the usual place, so its ints are repacked.
     * spaceBetweenItems goes into changed, onItemClick into modifier and changedFlags into
     * defaults, and case 9 passes each back in its own position.
     */
    public ComposeDispatchLambda(List list, ColumnConfiguration columnConfiguration, ObjectDetailViewModel viewModel, boolean isMoon, int spaceBetweenItems, Function1 onItemClick, Function1 onValueChange, int changedFlags) {
        this.kind = 9; // showConstellationObjectTable
        this.subject = list;
        this.callback = columnConfiguration;
        this.extra = viewModel;
        this.flag = isMoon;
        this.changed = spaceBetweenItems;
        this.modifier = onItemClick;
        this.content = onValueChange;
        this.defaults = changedFlags;
    }

    /**
     * Called with the composer and a boxed Integer of flags. The branch picked by kind performs
     * the stored call, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        // The targets produce no value, but Function2 must return an Object, so every branch
        // returns Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Reads back the FramingObject, callback, Context, modifier and Bitmap stored by the
            // kind-0 constructor.
            case 0: {
                FramingObject framingObject = (FramingObject) this.subject;
                Function0 onRemoveFromEquipment = (Function0) this.callback;
                Context context = (Context) this.extra;
                Modifier itemModifier = (Modifier) this.modifier;
                Bitmap bitmap = (Bitmap) this.content;
                // The incoming flags value is only cast and dereferenced on the next line: a
                // non-Integer throws ClassCastException and null throws NullPointerException. Its
                // value is otherwise ignored, and the stored masks are used instead. The same
                // holds in every branch.
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                // The stored changed mask is passed unchanged here, without the low bit set.
                AstroCalculatorsScreenKt.ShowFramingObjectGridItem(framingObject, this.flag, onRemoveFromEquipment, context, itemModifier, bitmap, c, this.changed, this.defaults);
                return unit;
            }
            // Restores the layout spec, modifier, dismiss callback, title and content stored by
            // the kind-1 constructor.
            case 1: {
                CelestialObjectPopupLayoutSpec info = (CelestialObjectPopupLayoutSpec) this.subject;
                Modifier popupModifier = (Modifier) this.modifier;
                Function0 onDismiss = (Function0) this.callback;
                String title = (String) this.extra;
                Function2 content = (Function2) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                // Like case 0, this forwards this.changed as stored.
                CelestialObjectInfoPopupKt.showTopStripSurface(info, this.flag, popupModifier, onDismiss, title, content, c, this.changed, this.defaults);
                return unit;
            }
            // No dedicated constructor sets 2. The object comes from the general constructor with
            // the callback second, so subject holds the ToggleableState and content the
            // interaction source.
            case 2: {
                ToggleableState state = (ToggleableState) this.subject;
                Function0 onClick = (Function0) this.callback;
                Modifier checkboxModifier = (Modifier) this.modifier;
                CheckboxColors colors = (CheckboxColors) this.extra;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).intValue();
                // ORs in bit 0, which Compose treats as forcing the call to run. For example, a
                // stored mask of 6 becomes 7 before updateChangedFlags adjusts it.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckboxKt.TriStateCheckbox(state, onClick, checkboxModifier, this.flag, colors, interactionSource, c, updated, this.defaults);
                return unit;
            }
            // Restores the label, colors, modifier, leading icon and click handler laid out by the
            // kind-3 constructor.
            case 3: {
                String label = (String) this.subject;
                ContextMenuColors colors = (ContextMenuColors) this.extra;
                Modifier itemModifier = (Modifier) this.modifier;
                Function3 leadingIcon = (Function3) this.content;
                Function0 onClick = (Function0) this.callback;
                Composer c = (Composer) composer;
                ((Integer) flags).intValue();
                // Same low-bit forcing as case 2. A stored changed of 0 reaches updateChangedFlags
                // as 1.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContextMenuUiKt.ContextMenuItem(label, this.flag, colors, itemModifier, leadingIcon, onClick, c, updated, this.defaults);
                return unit;
            }
            // The stored ExposedDropdownMenuBoxScope is the receiver of the call below, so a null
            // subject fails there rather than at the cast.
            case 4: {
                ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) this.subject;
                Function0 onDismissRequest = (Function0) this.callback;
                Modifier menuModifier = (Modifier) this.modifier;
                ScrollState scrollState = (ScrollState) this.extra;
                Function3 content = (Function3) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                // Forces the call with bit 0 before handing the mask to the scope member.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                scope.ExposedDropdownMenu(this.flag, onDismissRequest, menuModifier, scrollState, content, c, updated, this.defaults);
                return unit;
            }
            // Built through the general constructor with two Modifiers, so modifier holds the card
            // modifier and extra holds the second one.
            case 5: {
                FavoriteList list = (FavoriteList) this.subject;
                Modifier cardModifier = (Modifier) this.modifier;
                Modifier itemModifier = (Modifier) this.extra;
                Function0 action = (Function0) this.callback;
                Function0 otherAction = (Function0) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                // Passes this.changed without forcing, like the other cases built from that
                // general constructor.
                FavoriteListsScreenKt.FavoriteListCard(list, this.flag, cardModifier, itemModifier, action, otherAction, c, this.changed, this.defaults);
                return unit;
            }
            // Reads colors from subject and the interaction source from extra, matching the kind-6
            // constructor's layout.
            case 6: {
                Function0 onClick = (Function0) this.callback;
                Modifier buttonModifier = (Modifier) this.modifier;
                IconButtonColors colors = (IconButtonColors) this.subject;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.extra;
                Function2 content = (Function2) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconButtonKt.IconButton(onClick, buttonModifier, this.flag, colors, interactionSource, content, c, updated, this.defaults);
                return unit;
            }
            // Built through the general constructor with the callback second. The three Strings
            // come back from subject, extra and content.
            case 7: {
                String str = (String) this.subject;
                Function0 onUpgrade = (Function0) this.callback;
                Modifier cardModifier = (Modifier) this.modifier;
                String upgradeButtonText = (String) this.extra;
                String value = (String) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The flag goes in fourth position, after the modifier, matching the order that
                // general constructor stores.
                MOFeatureLockedCardKt.MOFeatureLockedCard(str, onUpgrade, cardModifier, this.flag, upgradeButtonText, value, c, updated, this.defaults);
                return unit;
            }
            // selected is read from callback and the selection handler from extra, reversing the
            // naming the slots suggest.
            case 8: {
                List segments = (List) this.subject;
                Set selected = (Set) this.callback;
                Function1 onSegmentSelected = (Function1) this.extra;
                Modifier controlModifier = (Modifier) this.modifier;
                AnimationSpec animationSpec = (AnimationSpec) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Receives the forced and normalized mask, not the stored one.
                MOSegmentedControlKt.MOSegmentedControl(segments, selected, onSegmentSelected, controlModifier, this.flag, animationSpec, c, updated, this.defaults);
                return unit;
            }
            // Restores the ColumnConfiguration from callback, the view model from extra and
            // onItemClick from modifier.
            case 9: {
                List list = (List) this.subject;
                ColumnConfiguration columnConfiguration = (ColumnConfiguration) this.callback;
                ObjectDetailViewModel viewModel = (ObjectDetailViewModel) this.extra;
                Function1 onItemClick = (Function1) this.modifier;
                Function1 onValueChange = (Function1) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                // this.changed is passed as the fifth argument, where it stands for
                // spaceBetweenItems, and this.defaults fills the last slot with the changedFlags
                // value. No low bit is ORed in for this call.
                ObjectDetailScreenKt.showConstellationObjectTable(list, columnConfiguration, viewModel, this.flag, this.changed, onItemClick, onValueChange, c, this.defaults);
                return unit;
            }
            // Uses the same general layout as case 5, with an ObservingListItem as subject.
            case 10: {
                ObservingListItem item = (ObservingListItem) this.subject;
                Modifier rowModifier = (Modifier) this.modifier;
                Modifier itemModifier = (Modifier) this.extra;
                Function0 action = (Function0) this.callback;
                Function0 otherAction = (Function0) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                // The stored mask is forwarded without forcing.
                ObservingListDetailScreenKt.ObservingListItemRow(item, this.flag, rowModifier, itemModifier, action, otherAction, c, this.changed, this.defaults);
                return unit;
            }
            // Uses the same general layout as cases 5 and 10, with an ObservingList as subject.
            case 11: {
                ObservingList observingList = (ObservingList) this.subject;
                Modifier cardModifier = (Modifier) this.modifier;
                Modifier itemModifier = (Modifier) this.extra;
                Function0 action = (Function0) this.callback;
                Function0 otherAction = (Function0) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                ObservingListsScreenKt.ObservingListCard(observingList, this.flag, cardModifier, itemModifier, action, otherAction, c, this.changed, this.defaults);
                return unit;
            }
            // The three Function1 handlers come back from callback, extra and content in the order
            // the kind-12 constructor wrote them.
            case 12: {
                List photos = (List) this.subject;
                Function1 firstAction = (Function1) this.callback;
                Function1 secondAction = (Function1) this.extra;
                Function1 thirdAction = (Function1) this.content;
                Modifier sectionModifier = (Modifier) this.modifier;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The flag goes in second position, right after the photo list, and the modifier
                // comes after the three handlers.
                PhotosSectionKt.PhotosSection(photos, this.flag, firstAction, secondAction, thirdAction, sectionModifier, c, updated, this.defaults);
                return unit;
            }
            // The click handler comes from extra and loadData from callback, as the kind-13
            // constructor stores them.
            case 13: {
                List results = (List) this.subject;
                Function1 onResultClick = (Function1) this.extra;
                Modifier listModifier = (Modifier) this.modifier;
                Function0 loadData = (Function0) this.callback;
                String suggestionContext = (String) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Receives the forced mask from updateChangedFlags.
                SearchResultsListKt.SearchResultsList(results, this.flag, onResultClick, listModifier, loadData, suggestionContext, c, updated, this.defaults);
                return unit;
            }
            // Reached for kind 14 and for any kind above 13 or below 0. The casts assume the
            // overflow-menu layout, with the second action in subject.
            default: {
                Function0 action = (Function0) this.callback;
                Function0 otherAction = (Function0) this.subject;
                Modifier menuModifier = (Modifier) this.modifier;
                Function2 icon = (Function2) this.extra;
                Function4 menuContent = (Function4) this.content;
                Composer c = (Composer) composer;
                ((Integer) flags).getClass();
                // Forces the call with bit 0, as the other normalized branches do.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TopBarOverflowMenuKt.TopBarOverflowMenu(this.flag, action, otherAction, menuModifier, icon, menuContent, c, updated, this.defaults);
                return unit;
            }
        }
    }
}

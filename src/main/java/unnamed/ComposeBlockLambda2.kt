/*
 * Packs five Compose-related bodies into one Function1 object: the integer kind picks the body,
 * and the untyped fields carry that body's captured values, which are cast back to concrete types
 * inside invoke. Four secondary constructors fix kind to 0, 1, 2 or 4 and route their typed
 * arguments into the shared fields; kind 3 and every other kind are reachable only through the
 * primary constructor. Kinds 0, 3 and 4 add items to a lazy list or staggered grid scope. Kind 1
 * writes transform values into a graphics layer, kind 2 hands a back stack entry to a navigation
 * controller, and all remaining kinds update text-field selection state.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionHandlesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import com.sollazo.feature.menu.presentation.`ObservatoryDashboardScreenKt$ModernMenuGrid$lambda$3$0$$inlined$items$default$1`
import com.sollazo.feature.menu.presentation.`ObservatoryDashboardScreenKt$ModernMenuGrid$lambda$3$0$$inlined$items$default$2`
import com.sollazo.feature.menu.presentation.`ObservatoryDashboardScreenKt$ModernMenuGrid$lambda$3$0$$inlined$items$default$4`
import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryCategory
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.`ComposableSingletons$GlossaryScreenKt`
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossarySearchResultSelector
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.`GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$$inlined$items$default$1`
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.`GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$$inlined$items$default$2`
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.`GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$$inlined$items$default$3`
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.`GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$$inlined$items$default$4`
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.`GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$2$$inlined$items$default$1`
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.`GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$2$$inlined$items$default$2`
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.`GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$2$$inlined$items$default$3`
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.`GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$2$$inlined$items$default$4`
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.`ComposableSingletons$ObservingListDetailScreenKt`
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.`ObservingListDetailScreenKt$PlanLocationEditSheet$lambda$0$0$0$$inlined$itemsIndexed$default$1`
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.`ObservingListDetailScreenKt$PlanLocationEditSheet$lambda$0$0$0$$inlined$itemsIndexed$default$2`
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.`ObservingListDetailScreenKt$PlanLocationEditSheet$lambda$0$0$0$$inlined$itemsIndexed$default$3`
import kotlin.jvm.internal.Ref
import sh.calvin.reorderable.ReorderableLazyStaggeredGridState

/**
 * One-argument lambda shared by several screens; [kind] selects the body that [invoke] runs.
 */
class ComposeBlockLambda2(
    val kind: Int,
    val items: Any?,
    val extra: Any?,
    val auxiliary: Any?,
    val secondary: Any?,
    val expanded: Boolean,
) : Function1<Any?, Unit> {

    /**
     * Builds the kind 4 body; parameters arrive in a different order from the fields, so extra is
     * the optional section title, items the entries, auxiliary the query text and secondary the
     * per-entry callback.
     */
    constructor(
        extra: String?,
        items: List<*>,
        expanded: Boolean,
        auxiliary: String,
        secondary: Function1<*, *>,
    ) : this(4, items, extra, auxiliary, secondary, expanded)

    /**
     * Builds the kind 2 body; items and extra are the two flags it raises, auxiliary is the
     * controller, secondary is the deque passed on with the entry, and expanded is forwarded as
     * the controller call's second argument.
     */
    constructor(
        items: Ref.BooleanRef,
        extra: Ref.BooleanRef,
        auxiliary: NavControllerImpl,
        expanded: Boolean,
        secondary: ArrayDeque<*>,
    ) : this(2, items, extra, auxiliary, secondary, expanded)

    /**
     * Builds the kind 1 body; items is the transition state, auxiliary holds the transform origin,
     * extra the scale and secondary the alpha, while expanded chooses between the transition flag
     * and those two values.
     */
    constructor(
        expanded: Boolean,
        items: MutableTransitionState<*>,
        auxiliary: MutableState<*>,
        extra: State<*>,
        secondary: State<*>,
    ) : this(1, items, extra, auxiliary, secondary, expanded)

    /**
     * Builds the kind 0 body; items is the flat entry list, extra the entries grouped by category,
     * auxiliary the selection state and secondary the state holding collapsed category names, with
     * expanded choosing the flat layout.
     */
    constructor(
        expanded: Boolean,
        items: List<*>,
        extra: Map<*, *>,
        auxiliary: MutableState<*>,
        secondary: MutableState<*>,
    ) : this(0, items, extra, auxiliary, secondary, expanded)

    /**
     * Each cast below assumes the field types that the matching constructor supplied; a kind
     * paired with the wrong argument types, or a p1 of the wrong scope type, fails with
     * ClassCastException on the first call rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val entries = items as List<*>
                val entriesByCategory = extra as Map<*, *>
                val selectedState = auxiliary as MutableState<*>
                val collapsedCategories: State<*> = secondary as MutableState<*>
                val scope = p1 as LazyListScope
                // When expanded is true, all entries go into one flat run of items with no headers
                // or spacers; otherwise entries are grouped by category.
                if (expanded) {
                    val keySelector = GlossarySearchResultSelector()
                    val contentType = `GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$$inlined$items$default$1`.n
                    val size = entries.size
                    val key = `GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$$inlined$items$default$2`(keySelector, entries)
                    val type = `GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$$inlined$items$default$3`(contentType, entries)
                    val content = `GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$$inlined$items$default$4`(entries, selectedState)
                    scope.items(
                        size,
                        key,
                        type,
                        ComposableLambdaImpl(802480018, true, content) as @Composable LazyItemScope.(Int) -> Unit,
                    )
                } else {
                    // Iteration follows the map's own order, so the on-screen category order is
                    // whatever order entriesByCategory yields.
                    for ((rawCategory, rawEntries) in entriesByCategory) {
                        val category = rawCategory as GlossaryCategory
                        val categoryEntries = rawEntries as List<*>
                        // A category counts as collapsed when its name is in the set held by
                        // collapsedCategories; for example, with the set {"A"}, only the category
                        // named A shows just its header and spacer.
                        val collapsed = (collapsedCategories.value as Set<*>).contains(category.name)
                        // Header and spacer keys use different prefixes so one category's two rows
                        // never collide; lazy list keys must be unique, so each category name may
                        // occur only once in the map.
                        val headerKey = StringConcat.concat("header_", category.name)
                        val header = ComposableContentLambda(category, categoryEntries, collapsed, collapsedCategories, 4)
                        scope.item(
                            headerKey,
                            content = ComposableLambdaImpl(-1028670686, true, header) as @Composable LazyItemScope.() -> Unit,
                        )
                        // Collapsed categories skip their entries but still get the header above
                        // and the spacer below.
                        if (!collapsed) {
                            val entryKeySelector = ItemKeyLambda(0)
                            val contentType = `GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$2$$inlined$items$default$1`.n
                            val size = categoryEntries.size
                            val key = `GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$2$$inlined$items$default$2`(entryKeySelector, categoryEntries)
                            val type = `GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$2$$inlined$items$default$3`(contentType, categoryEntries)
                            val content = `GlossaryScreenKt$GlossaryScreen$lambda$13$1$0$2$$inlined$items$default$4`(categoryEntries, selectedState)
                            scope.items(
                                size,
                                key,
                                type,
                                ComposableLambdaImpl(802480018, true, content) as @Composable LazyItemScope.(Int) -> Unit,
                            )
                        }
                        val spacerKey = StringConcat.concat("spacer_", category.name)
                        scope.item(spacerKey, content = `ComposableSingletons$GlossaryScreenKt`.b)
                    }
                }
                // This trailing item is added after both layouts, so it always ends the list.
                scope.item(content = `ComposableSingletons$GlossaryScreenKt`.c)
            }
            1 -> {
                val transitionState = items as MutableTransitionState<*>
                val originState: State<*> = auxiliary as MutableState<*>
                val scaleState = extra as State<*>
                val alphaState = secondary as State<*>
                val scope = p1 as GraphicsLayerScope
                // These are the defaults for the expanded path: scaleY stays 0.8 and alpha stays 1
                // unless the transition flag changes them.
                var scaleY = 0.8f
                var alpha = 1.0f
                // When not expanded, both scale axes take scaleState's value, so 0.9 gives scaleX
                // = scaleY = 0.9, and alpha comes from alphaState. When expanded, the Boolean read
                // through transitionState decides: true gives scale 1 and alpha 1, false gives
                // scale 0.8 and alpha 0.
                val scaleX: Float = if (!expanded) {
                    (scaleState.value as Number).toFloat()
                } else {
                    if ((transitionState.c as SnapshotMutableStateImpl<*>).value as Boolean) 1.0f else 0.8f
                }
                scope.scaleX = scaleX
                if (!expanded) {
                    scaleY = (scaleState.value as Number).toFloat()
                } else if ((transitionState.c as SnapshotMutableStateImpl<*>).value as Boolean) {
                    scaleY = 1.0f
                }
                scope.scaleY = scaleY
                if (!expanded) {
                    alpha = (alphaState.value as Number).toFloat()
                } else if (!((transitionState.c as SnapshotMutableStateImpl<*>).value as Boolean)) {
                    alpha = 0.0f
                }
                scope.alpha = alpha
                // The origin is applied in both paths and is read from originState on every call.
                scope.transformOrigin = originState.value as TransformOrigin
            }
            2 -> {
                val firstFlag = items as Ref.BooleanRef
                val secondFlag = extra as Ref.BooleanRef
                val controller = auxiliary as NavControllerImpl
                val savedStates = secondary as ArrayDeque<*>
                val entry = p1 as NavBackStackEntry
                // Both flags are raised before the controller call, so they already read true
                // while that call runs and stay true afterward.
                firstFlag.element = true
                secondFlag.element = true
                // The entry, expanded and savedStates go straight through to q; this body adds
                // nothing beyond raising the two flags.
                controller.q(entry, expanded, savedStates)
            }
            3 -> {
                val menuItems = items as List<*>
                val reorderState = extra as ReorderableLazyStaggeredGridState
                val primaryCallback = auxiliary as Function1<*, *>
                val secondaryCallback = secondary as Function1<*, *>
                val scope = p1 as LazyStaggeredGridScope
                // Keys, content types and item content are all built over the same menuItems list,
                // so the size passed below matches what each of them indexes into.
                val keySelector = GridItemKeyLambda(13)
                val size = menuItems.size
                val key = `ObservatoryDashboardScreenKt$ModernMenuGrid$lambda$3$0$$inlined$items$default$1`(keySelector, menuItems)
                val type = `ObservatoryDashboardScreenKt$ModernMenuGrid$lambda$3$0$$inlined$items$default$2`(menuItems)
                // The content captures the reorder state, expanded and both callbacks, so every
                // grid cell receives the same ones.
                val content = `ObservatoryDashboardScreenKt$ModernMenuGrid$lambda$3$0$$inlined$items$default$4`(
                    menuItems,
                    reorderState,
                    this.expanded,
                    primaryCallback,
                    secondaryCallback,
                )
                // The null fourth argument is the span function, so each item keeps the default
                // single-lane span.
                scope.items(
                    size,
                    key,
                    type,
                    null,
                    ComposableLambdaImpl(-334987442, true, content) as @Composable LazyStaggeredGridItemScope.(Int) -> Unit,
                )
            }
            4 -> {
                val title = extra as String?
                val entries = items as List<*>
                val query = auxiliary as String
                val onEntry = secondary as Function1<*, *>
                val scope = p1 as LazyListScope
                // The title row appears only when a title exists and there is at least one entry;
                // a title with an empty list shows no header.
                if (title != null && !entries.isEmpty()) {
                    val header = TextItemLambda(title, 13)
                    scope.item(content = ComposableLambdaImpl(-1736220842, true, header) as @Composable LazyItemScope.() -> Unit)
                }
                // The three middle sections are mutually exclusive: expanded wins and shows item
                // u, then an empty list with a non-blank query shows v, and otherwise the entries
                // are listed.
                if (expanded) {
                    scope.item(content = `ComposableSingletons$ObservingListDetailScreenKt`.u)
                } else if (entries.isEmpty() && !query.isBlank()) {
                    scope.item(content = `ComposableSingletons$ObservingListDetailScreenKt`.v)
                } else {
                    val keySelector = IndexedItemKeyLambda(10)
                    val size = entries.size
                    val key = `ObservingListDetailScreenKt$PlanLocationEditSheet$lambda$0$0$0$$inlined$itemsIndexed$default$1`(keySelector, entries)
                    val type = `ObservingListDetailScreenKt$PlanLocationEditSheet$lambda$0$0$0$$inlined$itemsIndexed$default$2`(entries)
                    val content = `ObservingListDetailScreenKt$PlanLocationEditSheet$lambda$0$0$0$$inlined$itemsIndexed$default$3`(entries, onEntry)
                    scope.items(
                        size,
                        key,
                        type,
                        ComposableLambdaImpl(2039820996, true, content) as @Composable LazyItemScope.(Int) -> Unit,
                    )
                }
                // This item is added after every branch, so w always closes the list.
                scope.item(content = `ComposableSingletons$ObservingListDetailScreenKt`.w)
            }
            else -> {
                // Any kind outside 0 to 4, including a negative one, lands here.
                val startOffset = items as Ref.LongRef
                val selectionState = extra as TextFieldSelectionState
                val handle = auxiliary as Handle
                val dragOffset = secondary as Ref.LongRef
                // startOffset is written first because the next call reads it back as its second
                // argument.
                startOffset.element = SelectionHandlesKt.a(selectionState.q(expanded))
                selectionState.F(handle, startOffset.element)
                // packed Offset.Zero
                dragOffset.element = 0L
                // The drag offset and y are reset only after F has used startOffset, which leaves
                // both at fixed values once this body returns.
                selectionState.y = -1
            }
        }
    }
}

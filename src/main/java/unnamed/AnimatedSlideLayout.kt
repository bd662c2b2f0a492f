/*
 * Builds one of four Compose behaviours in a single function object: a content transition for a
 * display-mode switch, a position callback that records an anchor and recomputes a menu height,
 * drawer placement, and a three-list placement. `mode` chooses the body run by `invoke`. The six
 * fields mean different things in each mode, so the secondary constructor used must match the
 * mode, or the casts in `invoke` throw ClassCastException. Modes 1 to 3 return Unit, while mode 0
 * returns whatever `scope.b` returns.
 */
package unnamed

import android.graphics.Rect
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.WindowBoundsCalculator
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSizeKt
import kotlin.jvm.internal.Ref

// Lambda class shared by several call sites; mode selects which body runs
class AnimatedSlideLayout private constructor(
    val mode: Int,
    val enterSpec: Any?,
    val exitSpec: Any?,
    val sizeSpec: Any?,
    val offset: Int,
    val extra: Any?
) : (Any?) -> Any? {

    /**
     * Always builds mode 0; `offset` is later captured into the CapturedOffsetLambda used by the
     * slide on one side.
     */
    constructor(
        enterSpec: FiniteAnimationSpec<*>,
        exitSpec: FiniteAnimationSpec<*>,
        sizeSpec: FiniteAnimationSpec<*>,
        offset: Int,
        extra: FiniteAnimationSpec<*>
    ) : this(0, enterSpec, exitSpec, sizeSpec, offset, extra)

    /**
     * Used for modes 1 and 2, with the mode supplied by the caller; note that `offset` comes
     * second here but is passed through to the primary constructor's fifth slot.
     */
    constructor(
        enterSpec: Any?,
        offset: Int,
        exitSpec: Any?,
        sizeSpec: MutableState<*>,
        extra: MutableState<*>,
        mode: Int
    ) : this(mode, enterSpec, exitSpec, sizeSpec, offset, extra)

    /**
     * Always builds mode 3: three placeable lists plus an IntRef holding the horizontal step
     * between the first list's items.
     */
    constructor(
        enterSpec: ArrayList<*>,
        exitSpec: ArrayList<*>,
        sizeSpec: ArrayList<*>,
        extra: Ref.IntRef,
        offset: Int
    ) : this(3, enterSpec, exitSpec, sizeSpec, offset, extra)

    /**
     * Each branch recasts the untyped fields and the argument for its own mode; any mode other
     * than 0, 1 or 2 falls into the last branch.
     */
    override fun invoke(state: Any?): Any? = when (mode) {
        0 -> { // content transition when the date picker switches its display mode
            val slideSpec = enterSpec as FiniteAnimationSpec<IntOffset>
            val fadeInSpec = exitSpec as FiniteAnimationSpec<Float>
            val fadeOutSpec = sizeSpec as FiniteAnimationSpec<Float>
            val sizeTransformSpec = extra as FiniteAnimationSpec<*>
            val scope = state as AnimatedContentTransitionScope<*>
            // When the mode equals DisplayMode.c, SlideOffsetLambda(20) drives the entering slide
            // and the captured offset drives the leaving one; otherwise the two are swapped. Both
            // sides always use the same slideSpec.
            val displayMode = (scope.a() as DisplayMode).a
            scope.b(
                if (displayMode == DisplayMode.c)
                    AnimatedContentKt.c(
                        EnterExitTransitionKt.p(SlideOffsetLambda(20), slideSpec)
                            .b(EnterExitTransitionKt.f(fadeInSpec, 2)),
                        EnterExitTransitionKt.g(fadeOutSpec, 2)
                            .b(EnterExitTransitionKt.r(CapturedOffsetLambda(offset, 3), slideSpec))
                    )
                else
                    AnimatedContentKt.c(
                        EnterExitTransitionKt.p(CapturedOffsetLambda(offset, 3), slideSpec)
                            .b(EnterExitTransitionKt.f(fadeInSpec, 2)),
                        EnterExitTransitionKt.r(SlideOffsetLambda(20), slideSpec)
                            .b(EnterExitTransitionKt.g(fadeOutSpec, 2))
                    ),
                AnimatedContentKt.a(SizeTransformLambda(sizeTransformSpec, 8))
            )
        }
        1 -> { // exposed dropdown anchor positioned: stores the anchor and recomputes the menu height
            val calculator = enterSpec as WindowBoundsCalculator
            val anchorCoordinates = exitSpec as MutableState<LayoutCoordinates?>
            val anchorWidth = sizeSpec as MutableIntState
            val menuHeight = extra as MutableIntState
            val coordinates = state as LayoutCoordinates
            anchorCoordinates.value = coordinates
            // Keeps the high 32 bits of the packed long; for example 0x0000019000000030 gives 400.
            anchorWidth.g((coordinates.a() shr 32).toInt())
            val view = calculator.a
            val visibleFrame = Rect()
            // The visible frame is filled in window pixels, then copied into an IntRect for the
            // height calculation.
            view.getWindowVisibleDisplayFrame(visibleFrame)
            val windowBounds = IntRect(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleFrame.bottom)
            val anchor = anchorCoordinates.value
            // If there are no coordinates or `b()` is false, the constant Rect.f is used as the
            // anchor bounds.
            val anchorBounds = if (anchor != null && anchor.b()) {
                RectKt.c(LayoutCoordinatesKt.f(anchor), IntSizeKt.d(anchor.a()))
            } else {
                androidx.compose.ui.geometry.Rect.f
            }
            // The height is recomputed from the window bounds, the anchor bounds and `offset` on
            // every position callback.
            menuHeight.g(ExposedDropdownMenuKt.a(windowBounds, anchorBounds, offset))
            Unit
        }
        2 -> { // navigation drawer placement: keeps the closed anchor at -offset, then places the content
            val drawerState = enterSpec as DrawerState
            val placeables = exitSpec as ArrayList<Placeable>
            val anchorsInitialized = sizeSpec as MutableState<Boolean>
            val closedOffsetState = extra as MutableFloatState
            val placement = state as Placeable.PlacementScope
            val draggableState = drawerState.c
            val closedAnchor = draggableState.b().c(DrawerValue.Closed)
            // With offset 300, the closed anchor is -300f.
            val closedOffset = -offset.toFloat()
            // The anchors are rebuilt only on the first placement or when the stored closed anchor
            // no longer equals -offset, so unchanged layouts skip the rebuild.
            if (!anchorsInitialized.value || closedAnchor != closedOffset) {
                if (!anchorsInitialized.value) {
                    anchorsInitialized.value = true
                }
                // The new closed offset is written to the state before the anchors are rebuilt
                // from DrawerAnchorsLambda, which is given that state.
                closedOffsetState.n(closedOffset)
                draggableState.g(AnchoredDraggableKt.a(DrawerAnchorsLambda(closedOffsetState, 8)))
            }
            // Every placeable goes at the origin; this body applies no drag offset itself.
            for (p in placeables) placement.x(p, 0, 0)
            Unit
        }
        else -> { // first list side by side, the other two aligned to the bottom
            val placement = state as Placeable.PlacementScope
            (enterSpec as ArrayList<Placeable>).forEachIndexed { i, p -> placement.x(p, (extra as Ref.IntRef).element * i, 0) }
            // y is `offset` minus each placeable's `o`; for example, offset 500 and o 80 give y
            // 420.
            for (p in exitSpec as ArrayList<Placeable>) placement.x(p, 0, offset - p.o)
            for (p in sizeSpec as ArrayList<Placeable>) placement.x(p, 0, offset - p.o)
            Unit
        }
    }
}

/*
 * Holds a receiver and an action number, and when called with one argument it casts both to the
 * types that action expects and runs it. The actions draw a drawable into a draw scope, run a
 * text-menu builder, map a cursor rectangle, test dragged content types, clamp a scroll delta,
 * restyle link annotations, clear a torch field, build a triple descriptor and create camera or
 * navigation-rail values. Actions 0 through 10 are picked by number, and any other number goes to
 * the location update of WidgetSettingsComposeActivity.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.location.Location

import androidx.camera.camera2.impl.TorchControl
import androidx.camera.camera2.impl.UseCaseManager
import androidx.camera.camera2.pipe.CameraGraph
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidCanvas_androidKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles

import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

// One-argument function whose behaviour is selected by actionId; receiver is the captured value.
class ActionFunction(
    val receiver: Any?,
    val actionId: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Shared Unit result for the actions that produce no value of their own: 0, 1, 6 and 7.
        val unit = Unit
        // Any actionId outside 0 to 10 goes to the final branch, which needs a
        // WidgetSettingsComposeActivity receiver and a Location argument. In every branch, a
        // receiver or argument of another type fails at its cast with ClassCastException.
        return when (actionId) {
            0 -> {
                val drawable = receiver as Drawable
                val drawScope = arg as DrawScope
                val canvas = drawScope.W1().a()
                // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.m() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.m() and 0xffffffffL).toInt()).toInt()
                )
                // Bounds start at the origin, and toInt truncates the float sizes toward zero, so
                // a 100.7 by 50.2 size gives bounds 0, 0, 100, 50. The drawable then draws on the
                // canvas from drawScope.W1().a(), after AndroidCanvas_androidKt.b converts it.
                drawable.draw(AndroidCanvas_androidKt.b(canvas))
                unit
            }
            1 -> {
                // Runs the caller's builder block against the receiver scope and returns Unit, not
                // the block's result.
                val scope = receiver as TextContextMenuBuilderScope
                (arg as Function1<TextContextMenuBuilderScope, Any?>).invoke(scope)
                unit
            }
            2 -> {
                val node = receiver as TextFieldCoreModifierNode
                val textFieldView = arg as LayoutCoordinates
                // A null rectangle from node.H.A is replaced by Rect.f, so the mapping below
                // always gets a non-null rectangle.
                var rectOfCursor = node.H.A.getValue() as Rect?
                if (rectOfCursor == null) {
                    rectOfCursor = Rect.f
                }
                var rect: Rect? = null
                val innerTextFieldCoordinates = node.F.e()
                // The rectangle is mapped through TextContextMenuToolbarHandlerModifierKt.b only
                // when node.F.e() yields coordinates. Otherwise InlineClassHelperKt.d is called
                // with a message, and rect keeps its null value for the return.
                if (innerTextFieldCoordinates != null) {
                    rect = TextContextMenuToolbarHandlerModifierKt.b(rectOfCursor, innerTextFieldCoordinates, textFieldView)
                } else {
                    InlineClassHelperKt.d("Required value was null.")
                }
                rect
            }
            3 -> {
                val contentTypes = receiver as MediaTypesProvider
                // The clip description may be null, and then only MediaType.d can match.
                val description = (arg as DragAndDropEvent).a.getClipDescription()
                (contentTypes.invoke() as Iterable<MediaType>).any {
                    // Gives true as soon as one content type equals MediaType.d or its a value
                    // passes hasMimeType; an empty list gives false.
                    it == MediaType.d || description != null && description.hasMimeType(it.a)
                }
            }
            4 -> {
                val position = receiver as TextFieldScrollerPosition
                val delta = arg as Float
                val offset = position.a as SnapshotMutableFloatStateImpl
                // Clamps the delta so the offset stays between 0 and the maximum, then returns the
                // delta actually applied. With offset 10 and maximum 50, a delta of 45 sums to 55,
                // so the applied delta is 40 and the offset ends at 50. A delta of -15 sums to -5,
                // so the applied delta is -10 and the offset ends at 0.
                val f = offset.a() + delta
                val maximum = position.b as SnapshotMutableFloatStateImpl
                var correctedDelta = delta
                if (f > maximum.a()) {
                    correctedDelta = maximum.a() - offset.a()
                } else if (f < 0.0f) {
                    correctedDelta = -offset.a()
                }
                // The clamped sum is handed to offset.n.
                offset.n(offset.a() + correctedDelta)
                correctedDelta
            }
            5 -> {
                val linkStyles = receiver as TextLinkStyles
                val range = arg as AnnotatedString.Range<*>
                val annotation = range.a
                val annotationLocal = annotation as? LinkAnnotation.Url
                // Only URL and Clickable links whose b is null are rebuilt with linkStyles through
                // AnnotatedString.Range.a. Any other range, including a link whose b is already
                // set, is returned as it came.
                if (annotationLocal != null && annotationLocal.b == null) {
                    AnnotatedString.Range.a(range, LinkAnnotation.Url(annotationLocal.a, linkStyles, annotationLocal.c), 0, 0, 14)
                } else {
                    val result = range
                    if (annotation is LinkAnnotation.Clickable && annotation.b == null) {
                        AnnotatedString.Range.a(range, LinkAnnotation.Clickable(annotation.a, linkStyles, annotation.c), 0, 0, 14)
                    } else {
                        result
                    }
                }
            }
            6 -> {
                val control = receiver as TorchControl
                // Clears control.j and returns Unit.
                control.j = null
                unit
            }
            7 -> {
                val serializersModule = receiver as TripleSerializer<*, *, *>
                val builder = arg as ClassSerialDescriptorBuilder
                // Elements are added in the order first, second, third, using the descriptors of
                // a, b and c.
                ClassSerialDescriptorBuilder.b(builder, "first", serializersModule.a.getDescriptor())
                ClassSerialDescriptorBuilder.b(builder, "second", serializersModule.b.getDescriptor())
                ClassSerialDescriptorBuilder.b(builder, "third", serializersModule.c.getDescriptor())
                unit
            }
            8 -> {
                val graph = receiver as CameraGraph
                // The cast only checks the config's type; the receiver graph is returned whatever
                // the config holds.
                arg as CameraGraph.Config
                graph
            }
            9 -> {
                val manager = receiver as UseCaseManager
                val config = arg as CameraGraph.Config
                // Returns whatever manager.a.d gives for the config.
                manager.a.d(config)
            }
            10 -> {
                val spec = receiver as AnimationSpec<Float>
                val value = arg as WideNavigationRailValue
                // Builds a new state object from the argument value and the receiver animation
                // spec on every call.
                WideNavigationRailStateImpl(value, spec)
            }
            else -> WidgetSettingsComposeActivity.onLocationUpdate(receiver as WidgetSettingsComposeActivity, arg as Location)
        }
    }
}

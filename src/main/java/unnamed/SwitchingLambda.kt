/*
 * Bundles unrelated two-argument operations into one function class, with the operation fixed by
 * the constructor's kind. Kinds 1 to 3 serve folds over coroutine contexts: one adds an element
 * while keeping the interceptor last, one tests for copyable thread context elements, and one
 * copies them for a child. Other kinds fail a DataStore update, compare two JDPosition values,
 * push properties onto a map ground overlay, or store a function into a snapshot state field of an
 * input handler node. Several kinds only return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.camera.camera2.adapter.EncoderProfilesProviderAdapter
import androidx.camera.core.impl.Quirks
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.datastore.core.Message
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.GroundOverlay
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.GroundOverlayPosition
import com.google.maps.android.compose.InputHandlerNode
import com.sollazo.mobileobservatorypro.JDPosition
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Any unmatched kind, including negatives and values above 28, takes the final branch, which
 * expects an InputHandlerNode.
 */
class SwitchingLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Returns the first argument unchanged and ignores the second.
        0 -> {
            p1
        }
        
        1 -> {
            // Adds the element to the context, keeping any interceptor as the last element
            val context = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Removing the key first makes the element replace one with the same key instead of
            // duplicating it. Example: [Job, Dispatcher] plus a CoroutineName gives ((Job,
            // CoroutineName), Dispatcher).
            val removed = context.minusKey(element.key)
            // The context held only an element with the same key, so the new element alone is the
            // result.
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    CombinedContext(removed, element)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        // The interceptor was the only other element, so the pair needs no extra
                        // nesting.
                        CombinedContext(element, interceptor)
                    } else {
                        CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
        }
        
        // Fold accumulator: once true it stays true, so a fold starting from false reports whether
        // any element is a CopyableThreadContextElement.
        2 -> {
            (p1 as Boolean) || p2 is CopyableThreadContextElement<*>
        }
        
        3 -> {
            val context = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Copyable elements are added as their copyForChild result; plus replaces any element
            // that has the same key.
            if (element is CopyableThreadContextElement<*>) {
                context + element.copyForChild()
            } else {
                context + element
            }
        }
        
        4 -> {
            // Fails the update's ack, using the given cause when there is one and otherwise a new
            // CancellationException with a fixed message.
            val update = p1 as Message.Update<*>
            val cause = p2 as Throwable?
            update.ack.completeExceptionally(
                cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            )
            Unit
        }
        
        // Kinds 5, 6, 8, 10 and 12 ignore both arguments and return Unit.
        5 -> {
            Unit
        }
        
        6 -> {
            Unit
        }
        
        7 -> {
            (p2 as DrawerState).c()
        }
        
        8 -> {
            Unit
        }
        
        9 -> {
            // Builds the adapter from the string and quirks passed in.
            EncoderProfilesProviderAdapter(p1 as String, p2 as Quirks)
        }
        
        10 -> {
            Unit
        }
        
        11 -> {
            val position = p1 as JDPosition
            val other = p2 as JDPosition
            val time = position.toMutableDateTime()
            val otherTime = other.toMutableDateTime()
            // Only year, month and day are compared, so 09:00 and 21:00 on the same date at the
            // same coordinates count as equal.
            val sameTime = time.getYear() == otherTime.getYear() && time.getMonthOfYear() == otherTime.getMonthOfYear() && time.getDayOfMonth() == otherTime.getDayOfMonth()
            // Radians are compared exactly, with no tolerance.
            val sameLocation = position.latitudeRad == other.latitudeRad && position.longitudeRad == other.longitudeRad
            sameTime && sameLocation
        }
        
        12 -> {
            Unit
        }
        
        13 -> {
            // Compares through equals; two nulls count as equal.
            p1 == p2
        }
        
        // Kinds 14 to 17 and 20 to 22 each pass p2 to one setter of the node's overlay. The tag is
        // passed without a cast, while the other kinds cast p2 and throw ClassCastException on a
        // wrong type.
        14 -> {
            (p1 as GroundOverlayNode).groundOverlay.setTag(p2)
            Unit
        }
        
        15 -> {
            (p1 as GroundOverlayNode).groundOverlay.setTransparency(p2 as Float)
            Unit
        }
        
        16 -> {
            (p1 as GroundOverlayNode).groundOverlay.setVisible(p2 as Boolean)
            Unit
        }
        
        17 -> {
            (p1 as GroundOverlayNode).groundOverlay.setZIndex(p2 as Float)
            Unit
        }
        
        // Only checks that p1 is a GroundOverlayNode; a failing cast throws, and otherwise nothing
        // changes.
        18 -> {
            p1 as GroundOverlayNode
            Unit
        }
        
        // The click handler is kept on the node, not on the overlay.
        19 -> {
            (p1 as GroundOverlayNode).onGroundOverlayClick = p2 as (GroundOverlay) -> Unit
            Unit
        }
        
        20 -> {
            (p1 as GroundOverlayNode).groundOverlay.setBearing(p2 as Float)
            Unit
        }
        
        21 -> {
            (p1 as GroundOverlayNode).groundOverlay.setClickable(p2 as Boolean)
            Unit
        }
        
        22 -> {
            (p1 as GroundOverlayNode).groundOverlay.setImage(p2 as BitmapDescriptor)
            Unit
        }
        
        23 -> {
            val node = p1 as GroundOverlayNode
            val position = p2 as GroundOverlayPosition
            val overlay = node.groundOverlay
            val bounds = position.latLngBounds
            val heightMeters = position.height
            // Bounds take precedence: when they are set, location, width and height are not
            // applied.
            if (bounds != null) {
                overlay.setPositionFromBounds(bounds)
            } else {
                val center = position.location
                if (center != null) {
                    overlay.setPosition(center)
                }
                val widthMeters = position.width
                // Width alone calls the one-argument setDimensions, which in the Maps SDK keeps
                // the image's aspect ratio; height without width leaves the size unchanged.
                // Example: width 100 with height null gives setDimensions(100f).
                if (widthMeters != null && heightMeters == null) {
                    overlay.setDimensions(widthMeters.toFloat())
                } else if (widthMeters != null && heightMeters != null) {
                    overlay.setDimensions(widthMeters.toFloat(), heightMeters.toFloat())
                }
            }
            Unit
        }
        
        // Kinds 24 to 28 and the default branch each write p2 into a different snapshot state
        // field of the node, so readers of that state observe the new function.
        24 -> {
            ((p1 as InputHandlerNode).g as SnapshotMutableStateImpl<Any?>).setValue(p2 as Function1<*, *>)
            Unit
        }
        
        25 -> {
            ((p1 as InputHandlerNode).h as SnapshotMutableStateImpl<Any?>).setValue(p2 as Function1<*, *>)
            Unit
        }
        
        26 -> {
            ((p1 as InputHandlerNode).i as SnapshotMutableStateImpl<Any?>).setValue(p2 as Function1<*, *>)
            Unit
        }
        
        27 -> {
            ((p1 as InputHandlerNode).j as SnapshotMutableStateImpl<Any?>).setValue(p2 as Function1<*, *>)
            Unit
        }
        
        28 -> {
            ((p1 as InputHandlerNode).k as SnapshotMutableStateImpl<Any?>).setValue(p2 as Function1<*, *>)
            Unit
        }
        
        else -> {
            ((p1 as InputHandlerNode).a as SnapshotMutableStateImpl<Any?>).setValue(p2 as Function1<*, *>)
            Unit
        }
    }
}

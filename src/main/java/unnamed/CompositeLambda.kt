/*
 * Four unrelated zero-argument actions are packed into one function object, with eight untyped
 * slots read back through casts chosen by caseIndex. Case 0 routes to one of seven callbacks by
 * the ordinal of an EquipmentType held in a Compose State. Case 1 hands its slots to executeOnce.
 * Case 2 resolves RA and Dec degrees from a GotoTarget and several state holders, then calls a
 * goto callback. Other cases copy fields of the current DateTime into wheel-picker int states. The
 * slot contents must match the case chosen at construction, or invoke fails with a
 * ClassCastException.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.designsystem.component.WheelPickerMode
import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.feature.telescope.presentation.control.components.resolveDecDegrees
import com.sollazo.feature.telescope.presentation.control.components.resolveRaDegrees
import com.sollazo.mobileobservatorypro.activities.executeOnce

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl

import org.joda.time.DateTime
import org.joda.time.base.AbstractDateTime

class CompositeLambda : () -> Any? {
    /**
     * Selects the branch in invoke; 0, 1 and 2 are explicit and every other value takes the
     * date-time branch.
     */
    val caseIndex: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val state: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        state: State<*>?,
        caseIndex: Int
    ) {
        // Slots are stored in parameter order, and the types they must hold depend entirely on
        // caseIndex.
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                val firstAction = this.first as () -> Any?
                val secondAction = this.second as () -> Any?
                val thirdAction = this.third as () -> Any?
                val fourthAction = this.fourth as () -> Any?
                val fifthAction = this.fifth as () -> Any?
                val sixthAction = this.sixth as () -> Any?
                val seventhAction = this.seventh as () -> Any?
                val equipmentTypeState = this.state as State<*>
                // The ordinal-to-action mapping is not positional: ordinals 0 and 1 run the first
                // and second actions, 2 runs the fourth, 3 the seventh, 4 the third, 5 the fifth
                // and 6 the sixth.
                when ((equipmentTypeState.value as EquipmentType).ordinal) {
                    0 -> {
                        firstAction.invoke()
                    }

                    1 -> {
                        secondAction.invoke()
                    }

                    2 -> {
                        fourthAction.invoke()
                    }

                    3 -> {
                        seventhAction.invoke()
                    }

                    4 -> {
                        thirdAction.invoke()
                    }

                    5 -> {
                        fifthAction.invoke()
                    }

                    6 -> {
                        sixthAction.invoke()
                    }

                    else -> {
                        // An ordinal above 6 throws rather than silently doing nothing.
                        throw NoWhenBranchMatchedException()
                    }
                }
                // The chosen action's result is dropped, so case 0 always returns Unit.
                return Unit
            }

            1 -> {
                // The secondary constructor stores the block in first and the flag in second,
                // which these casts mirror.
                val flag = this.second as AtomicBoolean
                val block = this.first as () -> Unit
                val firstReference = this.third as AtomicReference<*>
                val scheduler = this.fourth as ScheduledExecutorService
                val objectRef = this.fifth as Ref.ObjectRef<*>
                val secondReference = this.sixth as AtomicReference<*>
                val executor = this.seventh as ExecutorService
                val dispatcher = this.state as ExecutorCoroutineDispatcherImpl
                // All eight slots are passed on in executeOnce's parameter order, followed by two
                // fixed true arguments.
                executeOnce(
                    flag,
                    block,
                    firstReference,
                    scheduler,
                    objectRef,
                    secondReference,
                    executor,
                    dispatcher,
                    true,
                    true
                )
                return Unit
            }

            2 -> {
                val onGoto = this.first as (Double, Double) -> Any?
                val target = this.second as GotoTarget
                val sharedState = this.third as MutableState<*>
                val raFirstState = this.fourth as MutableState<*>
                val raSecondState = this.fifth as MutableState<*>
                val decFirstState = this.sixth as MutableState<*>
                val decSecondState = this.seventh as MutableState<*>
                val decThirdState = this.state as MutableState<*>
                // Dec is resolved only once RA is non-null, and the shared state is passed to both
                // resolvers.
                val raDegrees = resolveRaDegrees(target, sharedState, raFirstState, raSecondState)
                if (raDegrees != null) {
                    val decDegrees = resolveDecDegrees(target, sharedState, decFirstState, decSecondState, decThirdState)
                    if (decDegrees != null) {
                        // The goto callback fires only when both values resolved; otherwise the
                        // call has no effect.
                        onGoto.invoke(raDegrees, decDegrees)
                    }
                }
                return Unit
            }
            else -> {
                val mode = this.first as WheelPickerMode
                val firstDateState = this.second as MutableIntState
                val secondDateState = this.third as MutableIntState
                val thirdDateState = this.fourth as MutableIntState
                val hourState = this.fifth as MutableIntState
                val secondTimeState = this.sixth as MutableIntState
                val thirdTimeState = this.seventh as MutableIntState
                val amPmState = this.state as MutableIntState
                // A single DateTime is taken so every field written below comes from the same
                // instant.
                val now: AbstractDateTime = DateTime()
                // TIME_ONLY skips the three date states and DATE_ONLY skips the time states; any
                // other mode writes all seven.
                if (mode != WheelPickerMode.TIME_ONLY) {
                    firstDateState.intValue = now.r()
                    secondDateState.intValue = now.p()
                    thirdDateState.intValue = now.i()
                }

                if (mode != WheelPickerMode.DATE_ONLY) {
                    // The am/pm state is derived from this same l() value, so a reading of 9 gives
                    // 0 and 15 gives 1.
                    hourState.intValue = now.l()
                    secondTimeState.intValue = now.o()
                    thirdTimeState.intValue = now.q()
                    // 0 before noon, 1 from noon on
                    amPmState.intValue = if (now.l() < 12) 0 else 1
                }

                return Unit
            }
        }
    }

    /**
     * Builds the case-1 form directly. caseIndex is fixed at 1, and the block and flag go into
     * first and second, swapped relative to their parameter order here.
     */
    constructor(
        flag: AtomicBoolean,
        block: () -> Unit,
        firstReference: AtomicReference<*>,
        scheduler: ScheduledExecutorService,
        objectRef: Ref.ObjectRef<*>,
        secondReference: AtomicReference<*>,
        executor: ExecutorService,
        dispatcher: ExecutorCoroutineDispatcherImpl
    ) {
        this.caseIndex = 1
        this.second = flag
        this.first = block
        this.third = firstReference
        this.fourth = scheduler
        this.fifth = objectRef
        this.sixth = secondReference
        this.seventh = executor
        this.state = dispatcher
    }
}

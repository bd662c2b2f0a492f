/*
 * Implements a no-argument callback on an AbstractClickableNode, and caseIndex, fixed at
 * construction, picks which branch runs. With caseIndex 0 it reads the current LocalIndication
 * value from the node, checks that it is an IndicationNodeFactory and stores it in node.L. When a
 * different factory was stored before, it clears node.N and calls node.V2. Any other caseIndex
 * just invokes node.J and reports true. The node is shared state: each call reads and writes its
 * fields directly, so the result depends on whatever values the node holds at call time.
 */
package unnamed

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.ui.node.currentValueOf

class ClickableIndicationUpdater(

    val node: AbstractClickableNode,
    val caseIndex: Int

) : () -> Any? {


    override fun invoke(): Any? {

        when (caseIndex) {

            0 -> {

                val indication =
                    node.currentValueOf(
                        LocalIndication
                    )

                // A null value also fails this check, because null is never an
                // IndicationNodeFactory, so a missing indication reaches the same message as a
                // plain Indication.
                if (
                    indication !is
                            IndicationNodeFactory
                ) {
                    InlineClassHelperKt.a(
                        "clickable only supports " +
                                "IndicationNodeFactory " +
                                "instances provided to " +
                                "LocalIndication, " +
                                "but Indication was " +
                                "provided instead. " +
                                "Either migrate the " +
                                "Indication " +
                                "implementation to " +
                                "implement " +
                                "IndicationNodeFactory, " +
                                "or use the other " +
                                "clickable overload " +
                                "that takes an " +
                                "Indication parameter, " +
                                "and explicitly pass " +
                                "LocalIndication.current " +
                                "there. " +
                                "The Indication " +
                                "instance provided " +
                                "here was: $indication"
                    )
                }

                // The old value is captured before it is overwritten, so the comparison below can
                // tell a first assignment (previous is null) from a real change of factory.
                val previous = node.L

                node.L =
                    indication
                        as IndicationNodeFactory?

                if (
                    previous != null &&
                    indication != previous
                ) {
                    // the factory changed: drop the old indication node and set it up again
                    val indicationNode = node.N
                    // The teardown is skipped only when there is no indication node and node.U is
                    // true; in every other case node.N is null by the time node.V2 runs.
                    if (indicationNode != null || !node.U) {
                        if (indicationNode != null) {
                            node.M2(indicationNode)
                        }
                        node.N = null
                        node.V2()
                    }
                }

                // This branch returns Unit rather than a flag; only the node.J branch reports
                // true.
                return Unit
            }

            else -> {

                node.J.invoke()
                return true
            }
        }
    }
}

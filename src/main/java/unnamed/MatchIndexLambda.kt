/*
 * Takes each regex MatchResult and records in shared IntRefs where the first match began and the
 * index just past the latest match; it returns an empty string.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class MatchIndexLambda(
    val startIndex: Ref.IntRef,
    val nextIndex: Ref.IntRef,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val m = p1 as MatchResult
        return when (kind) {
            0 -> {
                // -1 means nothing has been recorded yet; matches 2..4 then 7..9 leave start 2 and
                // next 10.
                if (startIndex.element == -1) startIndex.element = m.range.first
                nextIndex.element = m.range.last + 1
                ""
            }
            else -> {
                if (startIndex.element == -1) startIndex.element = m.range.first
                nextIndex.element = m.range.last + 1
                ""
            }
        }
    }
}

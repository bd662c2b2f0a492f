/*
 * Reports whether a link scope's text matches the text its latest layout was built from, reading
 * that layout through snapshot state.
 */
package unnamed

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class TextLayoutMatcher(val scope: TextLinkScope?, val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (this.caseIndex) {
            // Cases 0 and 1 behave the same: a null scope gives false, and otherwise the check
            // runs through a fresh case-2 instance.
            0 -> {
                if (scope != null) {
                    TextLayoutMatcher(scope, 2).invoke() as Boolean
                } else {
                    false
                }
            }
            1 -> {
                if (scope != null) {
                    TextLayoutMatcher(scope, 2).invoke() as Boolean
                } else {
                    false
                }
            }
            else -> {
                // True when the current layout was made for this scope's text
                val text: AnnotatedString = scope!!.b
                val layoutResult = (scope.a as SnapshotMutableStateImpl<*>).value as TextLayoutResult?
                val layoutText: AnnotatedString? = layoutResult?.a?.a
                // A missing layout gives null, which never equals the scope's text, so the result
                // is false.
                text == layoutText
            }
        }
    }
}

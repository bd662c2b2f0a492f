/*
 * Static helpers that create Android text objects: a fresh EditorBoundsInfo.Builder and a
 * BoringLayout.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class TextLayoutFactory {
    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth, boolean useFallbackLineSpacing) {
        // Line spacing is fixed at multiplier 1.0 and extra 0.0, so callers cannot change it;
        // every other argument passes straight through.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }
}

/*
 * Focus listener whose captured target is an EditText array or a Material SearchView, depending on
 * kind, and which calls ViewUtils.f on the view whose focus changed.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public SearchFocusChangeListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 ignores hasFocus and returns as soon as any field in the group has focus.
                // Only when none does, including with an empty array, is f called with false.
                for (EditText editText : (EditText[]) target) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                ViewUtils.f(view, false);
                return;
            default:
                SearchView searchView = (SearchView) target;
                int i = SearchView.T;
                // For the search view, only a focus loss calls f, passing the view's N.
                if (!hasFocus) {
                    ViewUtils.f(view, searchView.N);
                    return;
                }
                return;
        }
    }
}

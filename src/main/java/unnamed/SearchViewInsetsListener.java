/*
 * Applies window insets for a Material SearchView through two listener interfaces. One pads
 * searchView.t from relative padding plus insets; the other hands the insets to searchView.j. Both
 * return the insets they received unchanged, without consuming them.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        SearchView searchView = this.searchView;
        View paddedView = searchView.t;
        boolean isRtl = ViewUtils.g(paddedView);
        // Start padding lands on the right in right-to-left layouts
        int rightPadding = relativePadding.a;
        int endPadding = relativePadding.c;
        // Example: with start 16 and end 8, a left-to-right layout gives left 16 and right 8,
        // while right-to-left gives left 8 and right 16. The rightPadding variable holds start
        // until the if below replaces it.
        int leftPadding = isRtl ? endPadding : rightPadding;
        if (!isRtl) {
            rightPadding = endPadding;
        }
        Insets insets = windowInsetsCompat.e(647);
        // Only the left and right sides add insets.a and insets.c; top and bottom keep
        // relativePadding.b and .d. The padded view is searchView.t, not the view passed in.
        paddedView.setPadding(leftPadding + insets.a, relativePadding.b, rightPadding + insets.c, relativePadding.d);
        return windowInsetsCompat;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat b(View view, WindowInsetsCompat windowInsetsCompat) {
        this.searchView.j(windowInsetsCompat);
        return windowInsetsCompat;
    }
}

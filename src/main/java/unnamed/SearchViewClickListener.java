/*
 * Handles a click on a SearchView control by running one of three actions on the captured view,
 * chosen by kind. The clicked view passed in is not consulted.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {

    public final int kind;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        SearchView searchView = this.searchView;
        switch (this.kind) {
            case 0:
                {
                    // Sets the text of x and then w to the empty string before calling k, in that
                    // order.
                    searchView.x.setText("");
                    searchView.w.setText("");
                    searchView.k();
                    return;
                }
            case 1:
                {
                    // Kind 1 calls m; kind 2 and any other value fall through to g.
                    searchView.m();
                    return;
                }
            default:
                {
                    searchView.g();
                    return;
                }
        }
    }
}

/*
 * On every touch, clears focus from the SearchView's x field when its h() returns true. It then
 * returns false, so the touch is not consumed and the view's normal touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    public final SearchView searchView;

    public SearchViewTouchListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchView searchView = this.searchView;
        if (searchView.h()) {
            searchView.x.clearFocus();
        }
        return false;
    }
}

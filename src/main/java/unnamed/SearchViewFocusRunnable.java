/*
 * Runnable posted to act on a Material `SearchView`, with the action chosen by `mode`. Mode 0
 * focuses the view in field `x` and shows the soft keyboard, and mode 2 only focuses it. Mode 1
 * calls `m()` and any other mode calls `k()`.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.search.SearchView;

public final class SearchViewFocusRunnable implements Runnable {
    public final int mode;
    public final SearchView searchView;

    public SearchViewFocusRunnable(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        boolean useInsetsController = false;
        int mode = this.mode;
        SearchView searchView = this.searchView;
        switch (mode) {
            case 0:
                // The same view is the target for focusing, the accessibility event and the
                // keyboard request.
                View currentTextDirection = searchView.x;
                if (currentTextDirection.requestFocus()) {
                    // Event type 8 is `TYPE_VIEW_FOCUSED`, sent only when the focus request
                    // actually succeeded.
                    currentTextDirection.sendAccessibilityEvent(8);
                }
                // When `N` is false, the insets controller path is skipped entirely and the input
                // method manager is used.
                if (searchView.N) {
                    useInsetsController = true;
                }
                if (useInsetsController) {
                    WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(currentTextDirection);
                    if (controller != null) {
                        controller.f(8);
                        // Returning here stops the fallback below from issuing a second keyboard
                        // request.
                        return;
                    }
                }
                // Falls back to the input method manager when no insets controller is available
                Object systemService = currentTextDirection.getContext().getSystemService(InputMethodManager.class);
                ((InputMethodManager) systemService).showSoftInput(currentTextDirection, 1);
                return;
            case 1:
                searchView.m();
                return;
            case 2:
                View currentTextDirection2 = searchView.x;
                // Mode 2 does the same focus and accessibility step as mode 0 but never requests
                // the keyboard.
                if (currentTextDirection2.requestFocus()) {
                    currentTextDirection2.sendAccessibilityEvent(8);
                    return;
                }
                return;
            default:
                searchView.k();
                return;
        }
    }
}

/*
 * Handles clicks for a SearchActivity, with variant choosing the action. 0 calls
 * performSearch(true); any other value empties the activity's editTextSearch field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.sollazo.mobileobservatorypro.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int variant;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SearchActivity.Companion companion = SearchActivity.Companion;
                this.activity.performSearch(true);
                return;
            default:
                EditText editText = this.activity.editTextSearch;
                // Clears the existing Editable in place rather than setting new text, so the same
                // EditText keeps its text object.
                editText.getText().clear();
                return;
        }
    }
}

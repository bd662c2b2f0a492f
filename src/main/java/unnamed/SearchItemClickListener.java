/*
 * List-item click listener shared by two search screens. It forwards every onItemClick argument
 * unchanged to the click handler of the screen chosen by branch: branch 0 routes to the cities
 * handler, and any other value routes to the observatories handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.sollazo.mobileobservatorypro.search.CitiesSearchActivity;
import com.sollazo.mobileobservatorypro.search.ObservatoriesSearchActivity;
import com.sollazo.mobileobservatorypro.search.SearchActivity;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final int branch;
    public final SearchActivity activity;

    public SearchItemClickListener(SearchActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int branch = this.branch;
        SearchActivity activity = this.activity;
        switch (branch) {
            case 0:
                // The activity must be the subclass that matches the branch. Otherwise the cast
                // throws ClassCastException when an item is clicked, not at construction.
                CitiesSearchActivity.onListItemClick((CitiesSearchActivity) activity, adapterView, view, position, id);
                return;
            default:
                ObservatoriesSearchActivity.onListViewItemClick((ObservatoriesSearchActivity) activity, adapterView, view, position, id);
                return;
        }
    }
}

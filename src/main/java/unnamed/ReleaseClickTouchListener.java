/*
 * A touch listener that, in variant 0, turns a finger release into a performClick call. In every
 * variant it reports each event as handled by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class ReleaseClickTouchListener implements View.OnTouchListener {
    public final int variant;

    public ReleaseClickTouchListener(int variant) {
        this.variant = variant;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.variant) {
            case 0:
                // Forward a finger release (ACTION_UP) as a click.
                if (event.getActionMasked() == 1) {
                    view.performClick();
                }
                return true;
            default:
                // Returning true here as well means the view's own onTouchEvent is skipped for
                // every event this listener sees.
                return true;
        }
    }
}

/*
 * Runnable that performs one action on a captured View, chosen by kind: request a layout, take
 * focus, or show the soft keyboard.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewActionRunnable2 implements Runnable {
    public final int kind;
    public final View view;

    public ViewActionRunnable2(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0: {
                view.requestLayout();
                return;
            }
            case 1: {
                view.requestFocus();
                // Showing the keyboard is posted as a kind 3 task, so it runs on a later pass
                // after focus has been requested.
                view.post(new ViewActionRunnable2(view, 3));
                return;
            }
            // Kinds 2 and 3 both ask InputMethodManager to show input. They differ in the lookup
            // (a service-name string plus a cast, versus a class) and in the flags passed (0
            // versus 1).
            case 2: {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            default: {
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
        }
    }
}

/*
 * Updates a PreferenceHeaderFragmentCompat's back-press callback each time the back stack of its
 * child FragmentManager changes, recomputing the enabled state from scratch on every change.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceHeaderFragmentCompat;

public final class PreferenceHeaderBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final PreferenceHeaderFragmentCompat fragment;

    public PreferenceHeaderBackStackListener(PreferenceHeaderFragmentCompat fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        PreferenceHeaderFragmentCompat preferenceHeaderFragmentCompat = this.fragment;
        // getClass() on the callback throws NullPointerException if it is null, before any state
        // changes.
        OnBackPressedCallback onBackPressedCallback = preferenceHeaderFragmentCompat.n;
        onBackPressedCallback.getClass();
        // The count is d's size plus one when h is non-null; for example, an empty d and a null h
        // give 0 and enable the callback, while one entry in d or a set h gives 1 and disables it.
        FragmentManager childFragmentManager = preferenceHeaderFragmentCompat.getChildFragmentManager();
        // enabled only while the child back stack is empty
        onBackPressedCallback.setEnabled(childFragmentManager.d.size() + (childFragmentManager.h != null ? 1 : 0) == 0);
    }
}

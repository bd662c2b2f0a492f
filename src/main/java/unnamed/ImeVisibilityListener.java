/*
 * Recomputes a boolean from the view's window insets on every global layout pass of its tree and
 * writes it into the media scope's state e, so anything reading that snapshot state sees the new
 * value after each layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.adaptive.UiMediaScopeImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ImeVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UiMediaScopeImpl mediaScope;
    public final View view;

    public ImeVisibilityListener(View view, UiMediaScopeImpl uiMediaScopeImpl) {
        this.mediaScope = uiMediaScopeImpl;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        MutableState mutableState = this.mediaScope.e;
        // When ViewCompat.m returns null the state becomes false; otherwise it takes the result of
        // q(8). The cast requires e to be a SnapshotMutableStateImpl.
        WindowInsetsCompat insets = ViewCompat.m(this.view);
        ((SnapshotMutableStateImpl) mutableState).setValue(Boolean.valueOf(insets != null && insets.q(8)));
    }
}

package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;

/**
 * Pooling-container listener bound to one compose view.
 */
public final class ComposeViewPoolingListener implements PoolingContainerListener {
    public final AbstractComposeView view;

    public ComposeViewPoolingListener(AbstractComposeView abstractComposeView) {
        this.view = abstractComposeView;
    }

    /**
     * Runs when the pooling container releases its children. The view's composition is disposed then.
     */
    @Override // androidx.customview.poolingcontainer.PoolingContainerListener
    public final void onRelease() {
        this.view.disposeComposition();
    }
}
